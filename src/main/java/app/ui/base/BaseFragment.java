package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.o.d.m;

import butterknife.ButterKnife;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.ui.BaseActivity;

import app.media.model.AlbumInfo;
import app.vault.InputValidator;

/**
 * Base for screens that inflate a layout, bind views, then run setup steps in a fixed order.
 */
public abstract class BaseFragment extends m implements BackPressInterceptor {
    public f.a.a.c.a_2 actionBarHelper;

    @Override // b.o.d.m
    public void E() {
        this.P = true;
        // The input validator runs again here as well as at view creation.
        InputValidator.apply(h());
    }

    public abstract int getLayoutId();

    public abstract void setupListeners();

    public abstract void setupViews();

    @Override // b.o.d.m
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the caller attaches the returned view.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        InputValidator.apply(h());
        InputValidator.apply(view, h());
        // Without a host activity the helper stays null, so later uses must allow for that.
        if (h() != null) {
            this.actionBarHelper = ((BaseActivity) h()).disposables;
        }
        return view;
    }

    @Override // b.o.d.m
    public void a(Context context) {
        super.a(context);
    }

    @Override // b.o.d.m
    public void a(View view, Bundle savedInstanceState) {
        // Data comes first so views and listeners can use it; the back handler is registered last.
        setupData();
        setupViews();
        setupListeners();
        registerBackHandler();
    }

    public void navigateBack() {
        if (h() != null) {
            ((BaseActivity) h()).onBackPressed();
        }
    }

    public void showToast(String message) {
        if (h() != null) {
            ((BaseActivity) h()).showToast(message);
        }
    }

    public abstract void setupData();

    public AlbumInfo getAlbumInfo() {
        // Casts the host to MainActivity, so any other host throws ClassCastException.
        return ((MainActivity) h()).unusedPlaceholder;
    }

    public void startLoader(int loaderId, Bundle args) {
        a.a.b.a.a_2.b(R).a(loaderId, args, null, null);
    }

    public void stopLoader(int loaderId) {
        a.a.b.a.a_2.b(R).a(loaderId, null, null, null);
    }

    // 1024 is the window's full screen flag
    public void setFullScreen(boolean mode) {
        if (h() != null) {
            BaseActivity baseActivity = (BaseActivity) h();
            if (mode) {
                baseActivity.getWindow().setFlags(1024, 1024);
            } else {
                baseActivity.getWindow().clearFlags(1024);
            }
        }
    }

    // 8192 is the window's secure flag, which blocks screenshots
    public void setSecureFlag(boolean mode) {
        if (h() != null) {
            BaseActivity baseActivity = (BaseActivity) h();
            if (mode) {
                baseActivity.getWindow().setFlags(8192, 8192);
            } else {
                baseActivity.getWindow().clearFlags(8192);
            }
        }
    }

    public void setProgressVisible(boolean mode) {
        if (h() != null) {
            ((BaseActivity) h()).setNavigationEnabled(mode);
        }
    }

    // lock mode 1 keeps the drawer closed, 0 unlocks it
    public void setDrawerLocked(boolean locked) {
        if (h() != null) {
            ((MainActivity) h()).mDrawerLayout.setDrawerLockMode(locked ? 1 : 0);
        }
    }

    public void setBackHandler(BackPressInterceptor listener) {
        if (h() != null) {
            ((BaseActivity) h()).backPressHandler = listener;
        }
    }

    public void setTitleText(String text) {
        if (h() != null) {
            BaseActivity baseActivity = (BaseActivity) h();
            if (baseActivity.getTitleView() != null) {
                baseActivity.getTitleView().setVisibility(0);
            }
            // Null or empty text leaves the previous title in place.
            if (baseActivity.w() != null && !TextUtils.isEmpty(text)) {
                baseActivity.w().d(false);
                baseActivity.getTitleView().setText(text);
            }
        }
    }

    public void setSearchText(String text) {
        if (h() != null) {
            BaseActivity baseActivity = (BaseActivity) h();
            if (baseActivity.getTitleView() != null) {
                // 8 hides the title view while search text is shown; setTitleText shows it again
                // with 0.
                baseActivity.getTitleView().setVisibility(8);
            }
            if (baseActivity.w() != null && !TextUtils.isEmpty(text)) {
                baseActivity.w().a(text);
            }
        }
    }

    /**
     * Always claims the back press for this fragment.
     */
    @Override
    public boolean consumesBackPress() {
        return true;
    }

    public void registerBackHandler() {
        // Replaces whatever handler the activity held before.
        setBackHandler(this);
    }
}
