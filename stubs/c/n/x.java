// Stand-in for the obfuscated name of androidx's ViewModelProvider.Factory.
package c.n;

public interface x {

    <T extends v> T a(Class<T> modelClass);
}
