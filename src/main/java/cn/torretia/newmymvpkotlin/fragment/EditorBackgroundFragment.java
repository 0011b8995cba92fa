/*
 * Shows a horizontal list of editor backgrounds in a RecyclerView and passes item clicks to a
 * listener supplied at construction. The list is built in initData. When a VIP update event
 * arrives on the main thread and the current user's status is "2", the list is redrawn.
 */
package cn.torretia.newmymvpkotlin.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.R;
import cn.torretia.newmymvpkotlin.adapter.EditorBackgroundAdapter;
import cn.torretia.newmymvpkotlin.base.AppClient;
import cn.torretia.newmymvpkotlin.listener.IItemOnClickedListener;
import cn.torretia.newmymvpkotlin.tool.MyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditorBackgroundFragment extends BaseAppFragment {
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    IItemOnClickedListener itemOnClickedListener;
    private EditorBackgroundAdapter adapter;

    public EditorBackgroundFragment() {
    }

    /**
     * The listener is passed straight to the adapter. The no-argument constructor leaves it null,
     * so the adapter gets null in that case.
     */
    public EditorBackgroundFragment(IItemOnClickedListener itemOnClickedListener) {
        this.itemOnClickedListener = itemOnClickedListener;
    }


    @Override
    public int thisLayoutResourceId() {
        return R.layout.fragment_letter_pager;
    }

    @Override
    public void initData() {
        initialRecyclerView();

    }


    /**
     * Needs rootView to be inflated, because the RecyclerView is found through it.
     */
    public void initialRecyclerView(){
        recyclerView = rootView.findViewById(R.id.recyclerView_bg_choose);
        adapter = new EditorBackgroundAdapter(getActivity(), getFragmentManager(),itemOnClickedListener);

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Stops the list from taking focus in touch mode, then requests focus so the list is not
        // scrolled by focus changes in surrounding views.
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        MyUtils.optimizeRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initializeView() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipUpdateEvent() {//更新recyclerView
        // The constant is compared first, so a null status just gives false. Any status other than
        // "2" leaves the list as it is.
        if ("2".equals(AppClient.userData.getStatus())) {

            adapter.notifyDataSetChanged();
        }
    }


}
