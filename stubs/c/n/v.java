// Stand-in for the obfuscated name of androidx's ViewModel.
package c.n;

public class v {

    /** Called when the store that holds this view model drops it. */
    public void b() {
    }
}
