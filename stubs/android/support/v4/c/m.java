// Stand-in for the support library's small object pool (the app ships a shrunk copy whose names were shortened).
package android.support.v4.c;

public class m<T> {
	public Object[] a = new Object[4];
	public int b;
}
