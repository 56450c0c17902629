/*
 * Shows one image, named by a path string, in a zoomable PhotoView. newInstance stores the path
 * under the "path" key, initView reads it back and loads it through GlideUtils, and
 * onSaveInstanceState writes it under the same key.
 */
package com.prironor.jsjpcoach.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import com.github.chrisbanes.photoview.PhotoView;
import com.prironor.jsjpcoach.R;
import com.prironor.jsjpcoach.glide.GlideUtils;
import com.prironor.jsjpcoach.ui.base.fragment.BaseFragment;
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel;

public class PicShowPicFragment extends BaseFragment<BaseViewModel> {

    String path;
    PhotoView mShowPicIv;

    public static PicShowPicFragment newInstance(String path) {
        PicShowPicFragment fragment = new PicShowPicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createObserver() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Arguments, when present, take the place of any saved state, so the path from newInstance
        // wins over a restored one.
        if (null != getArguments()) {
            savedInstanceState = getArguments();
        }
        if (null != savedInstanceState) {
            path = savedInstanceState.getString("path");
        }

        mShowPicIv = rootView.findViewById(R.id.iv_show_item_big_pic);

        // The path is trimmed of surrounding whitespace before loading. The same no-network
        // drawable serves as placeholder and error image.
        GlideUtils.showImage(requireContext(), path.trim(), R.drawable.ic_no_network,
                R.drawable.ic_no_network, mShowPicIv);
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public int layoutId() {
        return R.layout.activity_show_pic_item;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the key initView reads.
        outState.putString("path", path);
    }
}
