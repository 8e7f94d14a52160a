/*
 * Base fragment that tells an optional listener each time it starts and keeps an isAlive flag that
 * is true from onStart until onDestroy.
 */
package com.ixtalor.qingkcloud.general.basefragement;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;

public class BaseFragment extends Fragment {
    /**
     * Runtime simple name of the concrete subclass, not of BaseFragment.
     */
    public String TAG = getClass().getSimpleName();
    private OnFragmentVisibleListener onFragmentVisibleListener;
    public boolean isAlive = false;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        // Fires on every onStart, before super.onStart; with no listener set by
        // setOnFragmentVisibleListener, nothing is called.
        if (null != onFragmentVisibleListener) {
            onFragmentVisibleListener.onVisible();
        }
        isAlive = true;
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isAlive = false;
    }


    public void setOnFragmentVisibleListener(OnFragmentVisibleListener onFragmentVisibleListener) {
        this.onFragmentVisibleListener = onFragmentVisibleListener;
    }

    public interface OnFragmentVisibleListener {
        void onVisible();
    }

    /**
     * Default has no dialogs: it returns null for every id.
     */
    protected Dialog onCreateDialog(int id) {
        return null;
    }
}
