/*
 * Runs the app's home screen: it asks for storage permissions, builds the views and
 * preference-driven hint panels, loads a rewarded ad, observes the view model's labels and file
 * list, and connects a billing client. Two preference files hold the shared state: "Bool" stores
 * string flags for the hint panels, and "SharedPref" stores a Base64-encoded decimal count under
 * "xdydarkmode". The purchase callback raises that count by 3000 for each handled purchase.
 * onCreate, onStart, onUserInteraction and the floating button each read the count and show the
 * loaded ad only while it stays under 3000. rewardedAd must be assigned in onCreate before any of
 * those readers run.
 */
package com.beldatra.jsonplayer.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.search.ActivityHolder;
import app.search.GridAdapterObserver;
import app.search.InappPurchaseQuery;
import app.search.LabelObserver;
import app.search.NoOpRunnable;
import app.search.SearchFragment;
import app.search.StatusObserver;
import app.search.SubtitleObserver;
import app.search.TitleObserver;
import app.support.ads.common.AdsHelper;
import app.viewmodel.HomeViewModel;

import com.beldatra.jsonplayer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import d.b.a.a.b0;
import d.b.a.a.d_2;
import d.b.a.a.e0;
import d.b.a.a.g;
import d.b.a.a.i;
import d.b.a.a.t;
import d.d.b.a.a.y.c_2;
import d.d.b.a.f.a.rf;
import d.d.b.a.f.a.uf;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Receives callbacks through the c_2 and i interfaces; the billing client is built with this
 * activity passed as both its fourth and fifth constructor arguments.
 */
public class MainActivity extends AppCompatActivity implements c_2,i{
    public TextView watchText,jsonFileText,contentText,howToUsesText;
    public Switch notificationSwitch;
    public ImageButton helpButton,translateButton;
    public Button removeButton;
    public HomeViewModel viewModel;
    public RelativeLayout  searchLayout,whyLayout,howLayout,howToUseLayout;
    /**
     * Replaced by D and U, so later ad checks always use the latest instance.
     */
    public d.d.b.a.a.y.b_2 rewardedAd;
    public FloatingActionButton fabButton;
    public RecyclerView recyclerView;
    public File playerFolder;
    public d.b.a.a.c_2 billingClient;
    /**
     * Holds a single product id; nothing in this class reads it.
     */
    public List<String> productIds = Collections.singletonList("advert");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both permission requests use request code 1, so a result handler could not tell them
        // apart by code.
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        }else {
            // When write access is already granted, a NoOpRunnable built with this activity is
            // posted after 100 ms on the main thread's handler.
            Handler handler=new Handler();
            handler.postDelayed(new NoOpRunnable(MainActivity.this),100);
        }
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);
        }
        notificationSwitch=findViewById(R.id.notifi);
        whyLayout=findViewById(R.id.whylay);
        howLayout=findViewById(R.id.howlay);
        howToUseLayout=findViewById(R.id.howlays);
        AdsHelper.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        rewardedAd=AdsHelper.getAdInstance(this);
        ((uf) rewardedAd).a(this);
        /** Create Rewarded Video Ad **/
        String rewardedAdUnitId="ca-app-pub-0000000000000000/0000000000";
        ((uf) rewardedAd).a(rewardedAdUnitId, new d.d.b.a.a.d_2.a().a().a);
        // The "Bool" values are the strings "true" or "false", not booleans, so they are compared
        // with equals below.
        SharedPreferences sharedPreferencesBool=getSharedPreferences("Bool",MODE_PRIVATE);
        String on_or_off=sharedPreferencesBool.getString("bool",null);
        // A missing "bool" key marks a first launch, and all three flags are seeded to "true".
        // apply updates the in-memory map at once, so the reads just below already see those
        // values.
        if(on_or_off==null){
            SharedPreferences.Editor editor=getSharedPreferences("Bool",MODE_PRIVATE).edit();
            editor.putString("bool","true");
            editor.putString("boolwhy","true");
            editor.putString("boolhow","true");
            editor.apply();
            editor.commit();
        }
        String onOroffwhy=sharedPreferencesBool.getString("boolwhy",null);
        String onOroffhow=sharedPreferencesBool.getString("boolhow",null);
        // This branch runs only when "bool" exists but "boolwhy" does not; the panels then keep
        // their layout defaults until the next launch.
        if(onOroffwhy==null){
            SharedPreferences.Editor editor=getSharedPreferences("Bool",MODE_PRIVATE).edit();
            editor.putString("boolwhy","true");
            editor.putString("boolhow","true");
            editor.apply();
            editor.commit();
        }
        else {
            // INVISIBLE hides a panel but keeps its space in the layout.
            if(onOroffwhy.equals("true")) whyLayout.setVisibility(View.VISIBLE);
            else  whyLayout.setVisibility(View.INVISIBLE);
            if(onOroffhow.equals("true")) howLayout.setVisibility(View.VISIBLE);
            else  howLayout.setVisibility(View.INVISIBLE);
        }

        // The purchase value is stored Base64-encoded; below 3000 the rewarded ad is still shown
        String  darkMode_on_off_String;
        int darModeAfterDecodingModeBuyer;
        darkMode_on_off_String=getSharedPreferences("SharedPref",MODE_PRIVATE).getString("xdydarkmode",null);
        if(darkMode_on_off_String!=null){
            // Decoding expects the stored bytes to spell a decimal integer; for example "3000"
            // encoded gives back 3000.
            darModeAfterDecodingModeBuyer= Integer.valueOf(new String(Base64.decode(darkMode_on_off_String,Base64.DEFAULT)));
            // The ad is shown only if a() reports it ready; otherwise nothing happens here.
            if(darModeAfterDecodingModeBuyer<3000){
                if(((uf) rewardedAd).a()) ((uf) rewardedAd).b();
            }else {
                // A count of 3000 or more, reached after one handled purchase, hides the "why"
                // panel instead of showing an ad.
                whyLayout.setVisibility(View.INVISIBLE);
            }
        }
        // Opening the how-to screen also hides the "how" panel, but only for this session, since
        // no preference is written.
        howToUseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                howLayout.setVisibility(View.INVISIBLE);
                Intent intent = new Intent(MainActivity.this, Howtouse.class);
                startActivity(intent);
            }
        });
        howLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                howLayout.setVisibility(View.INVISIBLE);
            }
        });
        whyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whyLayout.setVisibility(View.INVISIBLE);
            }
        });
        // The instance built here is overwritten at once by the provider lookup.
        viewModel=new HomeViewModel(this);
        // Obtain the view model from the activity's view model store
        Application application=getApplication();
        if(application==null){
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        // The provider keeps this instance across configuration changes.
        viewModel=new ViewModelProvider(this,ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(HomeViewModel.class);
        watchText=findViewById(R.id.watch);
        jsonFileText=findViewById(R.id.jsonfi);
        searchLayout=findViewById(R.id.serch);
        contentText=findViewById(R.id.text);
        recyclerView=findViewById(R.id.recyc);
        howToUsesText=findViewById(R.id.how_to_uses);
        helpButton=findViewById(R.id.help);
        translateButton=findViewById(R.id.translate);
        removeButton=findViewById(R.id.remove);
        // The observers below attach to this directly built instance, not to the one returned by
        // the provider above.
        viewModel=new HomeViewModel(MainActivity.this);
        viewModel.watchLabel.observe(this,new TitleObserver(this));
        viewModel.jsonFilesLabel.observe(this,new SubtitleObserver(this));
        viewModel.searchHint.observe(this,new LabelObserver(this));
        viewModel.helpText.observe(this,new StatusObserver(this));
        // The folder sits at the root of external storage. The "Welcome" toast appears only when
        // mkdirs actually creates it, which is normally on the first launch.
        playerFolder=new File(Environment.getExternalStorageDirectory() + "/Json Player");
        if(!playerFolder.exists()){
            if(playerFolder.mkdirs()) Toast.makeText(getApplicationContext(),"Welcome",Toast.LENGTH_SHORT).show();
        }
        Toast.makeText(getApplication(),"Offline",Toast.LENGTH_SHORT).show();
        fabButton=findViewById(R.id.fab);
        // The link screen opens with a fade. The ad check then runs on every tap, independent of
        // whether that screen was started.
        fabButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Link.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                SharedPreferences sharedPreferences=getSharedPreferences("SharedPref",MODE_PRIVATE);
                String darkMode_on_off_String=sharedPreferences.getString("xdydarkmode",null);
                Integer darModeAfterDecodingModeBuyer;
                if(darkMode_on_off_String!=null){

                    // Same threshold test as onStart and onUserInteraction: the ad is shown only
                    // if it is ready and the decoded count is under 3000.
                    byte[]bytesToDecrypt=Base64.decode(darkMode_on_off_String, Base64.DEFAULT);
                    if(bytesToDecrypt!=null){
                        darModeAfterDecodingModeBuyer= Integer.valueOf(new String(bytesToDecrypt));
                        if ((((uf) rewardedAd).a()) && darModeAfterDecodingModeBuyer<3000) ((uf) rewardedAd).b();
                    }

                }
            }
        });
         // Each tap replaces the container's content with a new SearchFragment tagged "Search" and
         // adds a back stack entry.
         searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager=getSupportFragmentManager();
                FragmentTransaction transaction=fragmentManager.beginTransaction();
                transaction.replace(R.id.container,new SearchFragment(),"Search");
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        // The file list drives the grid through GridAdapterObserver, which is given this activity.
        viewModel.files.observe(this, new GridAdapterObserver(this));

        // Assigned to billingClient so the purchase callback can later reuse the same client for
        // acknowledgements.
        d_2 client=new d_2(null,true,0,this,this,0);
        billingClient=client;
        InappPurchaseQuery inappPurchaseQuery = new InappPurchaseQuery(this);
        // Connect to the billing service and report the setup result
        connection:
        {
            // The labelled block lets a successful bind jump past the result report at its end.
            g setupResult;
            // An already valid connection reports t.m without rebinding.
            if(client.a()){
                d.b.a.b.a.a("BillingClient","Service connection is valid. No need to re-initialize.");
                setupResult=t.m;
            }else {
                int connectionState=client.a_4;
                // State 1 is the connecting state set just below; state 3 is a closed client that
                // cannot be reused.
                if(connectionState==1){
                    d.b.a.b.a.b("BillingClient","Client is already in the process of connecting to billing service.");
                    setupResult=t.d_4;
                }else if(connectionState==3){
                    d.b.a.b.a.b("BillingClient","Client was already closed and can't be reused. Please create another instance.");
                    setupResult=t.n;
                }else {
                    // The state is set to 1 before binding, so a second setup call while this one
                    // is pending takes the state 1 branch.
                    client.a_4=1;
                    d.b.a.a.v broadcastManager=client.d_4;
                    d.b.a.a.w purchasesReceiver=broadcastManager.b;
                    Context receiverContext=broadcastManager.a;
                    IntentFilter filter=new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The flag makes sure the purchase-update receiver is registered only once for
                    // this broadcast manager.
                    if(!purchasesReceiver.b){
                        receiverContext.registerReceiver(purchasesReceiver.c.b,filter);
                        purchasesReceiver.b=true;
                    }
                    d.b.a.b.a.a("BillingClient","Starting in-app billing setup.");
                    // The connection object is stored on the client before binding and is handed
                    // to bindService below.
                    client.i=client.new a(inappPurchaseQuery,null);
                    Intent serviceIntent=new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");
                    // The lookup is limited to the com.android.vending package, and only the first
                    // matching service is tried.
                    List<ResolveInfo> services=client.e.getPackageManager().queryIntentServices(serviceIntent,0);
                    if(services!=null && !services.isEmpty()){
                        ServiceInfo serviceInfo=services.get(0).serviceInfo;
                        if(serviceInfo!=null){
                            String packageName=serviceInfo.packageName;
                            String className=serviceInfo.name;
                            String warning;
                            // The package name is checked again, and a null class name is refused,
                            // before an explicit component intent is built.
                            if("com.android.vending".equals(packageName) && className!=null){
                                ComponentName component=new ComponentName(packageName,className);
                                Intent explicitIntent=new Intent(serviceIntent);
                                explicitIntent.setComponent(component);
                                explicitIntent.putExtra("playBillingLibraryVersion",client.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE. A true result leaves the
                                // block, so inappPurchaseQuery gets no setup result here.
                                if(client.e.bindService(explicitIntent,client.i,1)){
                                    d.b.a.b.a.a("BillingClient","Service was bonded successfully.");
                                    break connection;
                                }
                                warning="Connection to Billing service is blocked.";
                            }else {
                                warning="The device doesn't have valid Play Store.";
                            }
                            d.b.a.b.a.b("BillingClient",warning);
                        }
                    }
                    // Each failed path resets the state to 0, so a later setup can try again, and
                    // reports t.c.
                    client.a_4=0;
                    d.b.a.b.a.a("BillingClient","Billing service unavailable on device.");
                    setupResult=t.c;
                }
            }
            // Reached on every path except a successful bind, so the query always hears of a
            // failed or skipped setup right away.
            inappPurchaseQuery.a(setupResult);
        }

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainActivity.this,Help.class);
                startActivity(intent);
            }
        });
        translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this, "Coming soon", Toast.LENGTH_SHORT).show();
            }

        });

        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only unchecking writes anything: "boolwhy" becomes "false", so the "why" panel
                // is hidden from the next launch on. Checking the switch again does not restore
                // it.
                if(!notificationSwitch.isChecked()){
                    SharedPreferences sharedPreferencesBool=getSharedPreferences("Bool",MODE_PRIVATE);
                    SharedPreferences.Editor editor=sharedPreferencesBool.edit();
                    editor.putString("boolwhy","false");
                    editor.apply();
                    editor.commit();
                }
            }
        });
    }
    @Override
    public void B() {
    }

    /**
     * Repeats the ad setup from onCreate with the same unit id, replacing rewardedAd with a fresh
     * instance.
     */
    @Override
    public void D() {
        // Reload the rewarded ad instance
        rewardedAd=AdsHelper.getAdInstance(this);
        ((uf) rewardedAd).a(this);
        ((uf) rewardedAd).a("ca-app-pub-0000000000000000/0000000000", new d.d.b.a.a.d_2.a().a().a);
    }

    /**
     * Same reload as D, so either callback leaves a newly requested ad in rewardedAd.
     */
    @Override
    public void U() {
        // Reload the rewarded ad instance
        rewardedAd=AdsHelper.getAdInstance(this);
        ((uf) rewardedAd).a(this);
        ((uf) rewardedAd).a("ca-app-pub-0000000000000000/0000000000", new d.d.b.a.a.d_2.a().a().a);
    }

    @Override
    public void X() {
    }

    @Override
    public void Y() {
    }

    @Override
    public void a(rf rewardItem) {
        String.valueOf(rewardItem.a());
    }

    @Override
    public void c(int errorCode) {
    }

    @Override
    public void d0() {
    }

    /**
     * Back never calls super, so it always shows this dialog. "No" only dismisses it.
     */
    @Override
    public void onBackPressed(){
        new AlertDialog.Builder(this)
                .setTitle("Are sure you want to exit Json Player ?")
                .setNegativeButton("No",null)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finishAffinity closes this task's activities, and System.exit then ends
                        // the process.
                        finishAffinity();
                        System.exit(0);
                    }
                }).show();
    }
    /**
     * onStart runs after onCreate, so rewardedAd is already assigned when this check runs; the ad
     * is shown only if ready and the count is under 3000.
     */
    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences sharedPreferences=getSharedPreferences("SharedPref",MODE_PRIVATE);
        String darkMode_on_off_String=sharedPreferences.getString("xdydarkmode",null);
        Integer darModeAfterDecodingModeBuyer;
        if(darkMode_on_off_String!=null){

            byte[]bytesToDecrypt=Base64.decode(darkMode_on_off_String, Base64.DEFAULT);
            if(bytesToDecrypt!=null){
                darModeAfterDecodingModeBuyer= Integer.valueOf(new String(bytesToDecrypt));
                if ((((uf) rewardedAd).a()) && darModeAfterDecodingModeBuyer<3000) ((uf) rewardedAd).b();
            }

        }
    }
    /**
     * The check runs on every touch or key event, so a ready ad can appear at any interaction
     * while the count stays under 3000.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SharedPreferences sharedPreferences=getSharedPreferences("SharedPref",MODE_PRIVATE);
        String darkMode_on_off_String=sharedPreferences.getString("xdydarkmode",null);
        Integer darModeAfterDecodingModeBuyer;
        if(darkMode_on_off_String!=null){

            byte[]bytesToDecrypt=Base64.decode(darkMode_on_off_String, Base64.DEFAULT);
            if(bytesToDecrypt!=null){
                darModeAfterDecodingModeBuyer= Integer.valueOf(new String(bytesToDecrypt));
                if ((((uf) rewardedAd).a()) && darModeAfterDecodingModeBuyer<3000) ((uf) rewardedAd).b();
            }

        }
    }

    /**
     * Purchase updates are handled only when the result code is 0 and the list is not null.
     */
    @Override
    public void a(
            g billingResult,
            List<d.b.a.a.h> purchases) {
        if (billingResult.a == 0
                && purchases != null) {
            // A purchase is handled unless "purchaseState" is 4; a missing state defaults to 1 and
            // counts as handled. For example, state 4 maps to 2 and is skipped.
            for (d.b.a.a.h purchase : purchases) {
                // Only purchases in the purchased state are handled
                if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1) {
                    // Grant the item to the user, and then acknowledge
                    // the purchase.
                    String darkMode_on_off_String=getSharedPreferences("SharedPref",MODE_PRIVATE).getString("xdydarkmode",null);
                    // With no stored count, the first handled purchase stores "3000" in Base64.
                    if(darkMode_on_off_String==null){
                        SharedPreferences sharedPreferences=getSharedPreferences("SharedPref",MODE_PRIVATE);
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        editor.putString("xdydarkmode", Base64.encodeToString("3000".getBytes(),Base64.DEFAULT));
                        editor.apply();
                        editor.commit();
                    }
                    else {
                        // Each further purchase adds 3000 to the decoded count; for example, a
                        // stored 3000 becomes 6000 before it is re-encoded.
                        int darkMode_on_off=Integer.parseInt("3000")+Integer.parseInt(new String(Base64.decode(darkMode_on_off_String, Base64.DEFAULT)));
                        SharedPreferences.Editor editor=getSharedPreferences("SharedPref",MODE_PRIVATE).edit();
                        editor.putString("xdydarkmode", Base64.encodeToString(String.valueOf(darkMode_on_off).getBytes(),Base64.DEFAULT));
                        editor.apply();
                        editor.commit();
                    }

                    // A missing "acknowledged" field defaults to true, so such purchases are
                    // credited but not acknowledged.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        JSONObject purchaseJson = purchase.c;
                        // The token comes from "token" and falls back to "purchaseToken"; if both
                        // are absent it is empty and the check below refuses it.
                        String token = purchaseJson.optString("token",
                                purchaseJson.optString("purchaseToken"));
                        d.b.a.a.a acknowledgePurchaseParams = new d.b.a.a.a(null);
                        acknowledgePurchaseParams.a = null;
                        acknowledgePurchaseParams.b = token;
                        ActivityHolder activityWrapper = new ActivityHolder(this);
                        d_2 client = (d_2) billingClient;
                        g acknowledgeResult;
                        // The checks run in order: a client for which a() is false gives t.n, an
                        // empty token is logged and gives t.i, and a false n flag gives t.b.
                        if (!client.a()) {
                            acknowledgeResult = t.n;
                        } else if (TextUtils.isEmpty(acknowledgePurchaseParams.b)) {
                            d.b.a.b.a.b("BillingClient", "Please provide a valid purchase token.");
                            acknowledgeResult = t.i;
                        } else if (!client.n) {
                            acknowledgeResult = t.b;
                        } else {
                            // The response is delivered to the listener once the request has been scheduled
                            if (client.a(new b0(client, acknowledgePurchaseParams, activityWrapper), 30000L, new e0(activityWrapper)) != null) {
                                // A non-null return means the b0 request was scheduled with a
                                // 30000 ms timeout and the e0 fallback, so the loop moves on to
                                // the next purchase.
                                continue;
                            }
                            // When scheduling returns null, the result is taken from client.b()
                            // instead.
                            acknowledgeResult = client.b();
                        }
                        int responseCode = acknowledgeResult.a;
                    }
                }
            }
        }
    }
}
