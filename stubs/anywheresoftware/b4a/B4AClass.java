/*
 * Stand-in for B4AClass of B4A's runtime (outside code that no registry serves), written for this
 * project from its callers: the base of the app's B4A classes.
 */
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		/** The instance's own BA, made by innerInitialize. */
		protected BA ba;
	}
}
