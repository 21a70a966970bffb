/*
 * Overrides of l that maintain AppOpenManager's static isShowingAd flag: c() sets it, while b()
 * clears the manager's ad and the flag and then calls loadAd().
 */
package app.activity;

import com.selrovan.photovault.AppOpenManager;

import d.g.b.b.a.a_2;
import d.g.b.b.a.l;

public class AppOpenListener extends l {

    public final AppOpenManager manager;

    public AppOpenListener(AppOpenManager manager){
        this.manager = manager;
    }

    @Override
    public void a(a_2 appOpenAdError) {

    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void b() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
