// Stand-in for a reflection mirror type of the virtual-app engine (not available here), under the
// name its caller uses; MyBroadcast only keeps a reference to one.
package mirror.android.os;

public final class c {
}
