/*
 * A bottom-sheet dialog listing the selected goods, which newInstance passes as a serializable
 * list and onCreate reads back. The host sets an OnClickListener, and the delete, clear and
 * confirm taps are forwarded to it. The dialog itself never removes entries from the list: after
 * onDeleteClick it only animates the row away and refreshes the counts, so the listener is
 * expected to shrink the list. The count labels follow the list size, and the dialog dismisses
 * itself when the list is empty.
 */
package com.garneno.mdt.employee.retail;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.ShareGoodsBean;

import java.util.ArrayList;

public class RetailDialogFragment extends DialogFragment {


    /**
     * Context captured in onAttach.
     */
    protected Context mContext;
    private TextView tvCount;
    private TextView tvTotal;
    /**
     * List read from the arguments and handed to the adapter; its size drives both count labels
     * and the auto-dismiss.
     */
    private ArrayList<ShareGoodsBean.DataBean.ListBean> data;
    /**
     * Without a listener, every tap is ignored apart from the row animation and the count refresh.
     */
    private RetailDialogFragment.OnClickListener onClickListener;

    /**
     * The list travels in the arguments under the key "data", so it survives fragment recreation.
     */
    public static RetailDialogFragment newInstance(ArrayList<ShareGoodsBean.DataBean.ListBean> data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        RetailDialogFragment fragment = new RetailDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window spans the full width, sits at the bottom and wraps its height; a tap outside
        // cancels the dialog.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getDialog().setCanceledOnTouchOutside(true);
            DisplayMetrics dm = new DisplayMetrics();
            // The screen width in pixels becomes the dialog width, so the sheet runs edge to edge.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = dm.widthPixels;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
        // Unchecked cast back to the list type that newInstance stored.
        data = (ArrayList<ShareGoodsBean.DataBean.ListBean>) getArguments().getSerializable("data");
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_retail_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTotal = view.findViewById(R.id.tv_total);
        TextView tvClear = view.findViewById(R.id.tv_clear);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        tvCount = view.findViewById(R.id.tv_count);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RetailSelectedAdapter adapter = new RetailSelectedAdapter();
        recyclerView.setAdapter(adapter);
        // The listener runs first and the row removal is signalled after it, so the list should
        // already be one item shorter when updateCount reads its size.
        adapter.setOnItemChildClickListener((adapter1, v, position) -> {
            if (onClickListener != null) {
                onClickListener.onDeleteClick((ShareGoodsBean.DataBean.ListBean) adapter1.getData().get(position));
            }
            adapter.notifyItemRemoved(position);
            updateCount();
        });
        // If the list starts empty, this first updateCount dismisses the dialog at once.
        adapter.setNewData(data);
        updateCount();
        // Tapping the count label works as a close button.
        tvCount.setOnClickListener(v -> dismiss());
        tvClear.setOnClickListener(v -> {
            // Clear and confirm only forward the tap; whether the dialog closes is left to the
            // listener.
            if (onClickListener != null) {
                onClickListener.onClearClick();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onConfirmClick();
            }
        });
    }

    private void updateCount() {
        // When the list empties, dismiss is called, but the labels are still updated afterwards.
        if (data.size() == 0) {
            dismiss();
        }
        // With three entries, the total reads "3" and the count label formats 3 into the
        // string_choice_count resource.
        tvTotal.setText(data.size() + "");
        tvCount.setText(getString(R.string.string_choice_count, data.size()));
    }

    /**
     * Set this before the user can tap; the handlers check for null and skip the call if it is
     * missing.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onDeleteClick(ShareGoodsBean.DataBean.ListBean data);

        void onClearClick();

        void onConfirmClick();
    }
}
