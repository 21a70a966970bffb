/*
 * Base for fragments that share one lifecycle and a set of helpers over the host activity.
 * onCreateView inflates the subclass's layout, binds its views, runs InputValidator and picks up
 * the activity's disposables. onViewCreated then calls setupData, setupViews and setupListeners in
 * that order, and finally installs the fragment as the activity's back-press interceptor. Most
 * helpers cast getActivity() to BaseActivity or MainActivity and do nothing when no activity is
 * attached.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.ButterKnife;

import com.selrovan.photovault.MainActivity;
import com.selrovan.photovault.ui.BaseActivity;

import app.media.model.AlbumInfo;
import app.vault.InputValidator;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public abstract class BaseFragment extends Fragment implements BackPressInterceptor {
    /**
     * Points at the host BaseActivity's disposables, so subscriptions added here go into the
     * activity's container.
     */
    public CompositeDisposable activityDisposables;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // InputValidator.apply runs again with the activity on destroy, as it does in
        // onCreateView.
        InputValidator.apply(getActivity());
    }

    public abstract int getLayoutId();

    public abstract void setupListeners();

    public abstract void setupViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding follows inflation, so bound views are set before onViewCreated calls setupViews.
        ButterKnife.bind(this, view);
        InputValidator.apply(getActivity());
        InputValidator.apply(view, getActivity());
        // Without a host activity activityDisposables stays null, so later uses must allow for that.
        if (getActivity() != null) {
            this.activityDisposables = ((BaseActivity) getActivity()).disposables;
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Subclasses can rely on this order: setupViews and setupListeners run after setupData,
        // and the interceptor is registered only after all three.
        setupData();
        setupViews();
        setupListeners();
        registerBackHandler();
    }

    public void navigateBack() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).onBackPressed();
        }
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showToast(message);
        }
    }

    public abstract void setupData();

    public AlbumInfo getSelectedFolder() {
        // Has no null check: the host must be a MainActivity, and with no activity attached the
        // field access throws NullPointerException.
        return ((MainActivity) getActivity()).selectedFolder;
    }

    public void navigate(int actionId, Bundle args) {
        // requireView throws IllegalStateException when there is no view yet or any more; both
        // overloads pass no navigation options or extras.
        Navigation.findNavController(requireView()).navigate(actionId, args, null, null);
    }

    public void navigate(int actionId) {
        Navigation.findNavController(requireView()).navigate(actionId, null, null, null);
    }

    public void setFullScreen(boolean mode) {
        if (getActivity() != null) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (mode) {
                // Passing the flag as both value and mask sets FLAG_FULLSCREEN while leaving other
                // window flags untouched.
                baseActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                baseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    // The secure flag blocks screenshots.
    public void setSecureFlag(boolean mode) {
        if (getActivity() != null) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (mode) {
                baseActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                baseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    public void setActionBarVisible(boolean mode) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setActionBarVisible(mode);
        }
    }

    /**
     * Requires a MainActivity host; locked keeps the drawer closed, and unlocked lets the user
     * open it.
     */
    public void setDrawerLocked(boolean locked) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).mDrawerLayout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public void setBackHandler(BackPressInterceptor listener) {
        // The activity holds one interceptor field, so each call replaces the previous
        // registration.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).interceptor = listener;
        }
    }

    public void setTitleText(String text) {
        if (getActivity() != null) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity.getTitleView() != null) {
                baseActivity.getTitleView().setVisibility(View.VISIBLE);
            }
            // Text is set only when a support action bar and a title view exist and the text is
            // non-empty; the action bar's own title is turned off so only the title view shows it.
            if (baseActivity.getSupportActionBar() != null && baseActivity.getTitleView() != null && !TextUtils.isEmpty(text)) {
                baseActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
                baseActivity.getTitleView().setText(text);
            }
        }
    }

    public void setSearchText(String text) {
        if (getActivity() != null) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity.getTitleView() != null) {
                // The title view is hidden while search text is shown; setTitleText shows it again.
                baseActivity.getTitleView().setVisibility(View.GONE);
            }
            // Search text goes into the action bar's own title rather than the title view; empty
            // text leaves the current title in place.
            if (baseActivity.getSupportActionBar() != null && !TextUtils.isEmpty(text)) {
                baseActivity.getSupportActionBar().setTitle(text);
            }
        }
    }

    @Override
    public boolean consumesBackPress() {
        // Every subclass answers true unless it overrides this method.
        return true;
    }

    public void registerBackHandler() {
        // Called from onViewCreated, so each newly created view makes its fragment the activity's
        // interceptor.
        setBackHandler(this);
    }
}
