/*
 * Interface with no members, so it declares nothing an implementer must provide.
 */
package i.a.a.a.a.callback;

public interface ActionCallback {


}
