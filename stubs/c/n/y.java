// Stand-in for the obfuscated name of androidx's ViewModelProvider.KeyedFactory.
package c.n;

public abstract class y implements x {

    public abstract <T extends v> T a(String key, Class<T> modelClass);
}
