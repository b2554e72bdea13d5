// Stand-in for the obfuscated name of androidx's FragmentHostCallback: a fragment's host.
package c.k.a;

public interface i {
}
