/*
 * Stand-in for the ad SDK's loaded app-open ad (Google Mobile Ads). No ad ever loads, so none is
 * made.
 */
package d.g.b.b.h.a;

import android.os.RemoteException;

import d.g.b.b.a.l;
import d.g.b.b.a.x.a_2;
import d.g.b.b.f.b_2;

public abstract class hp extends a_2 {
    public Content b;
    public Presenter a;

    public static class Content {
        public l k;
    }

    public interface Presenter {
        void a(b_2 activity, Content content) throws RemoteException;
    }
}
