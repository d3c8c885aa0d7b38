/*
 * Shows the user's orders under two tabs, filling one list with tasks in status 6 and the other
 * with tasks in status 8 or 9. initListener wires the tab buttons to swap colours and list
 * visibility, and initData sets the starting tab, configures the header and asks a
 * MyOrderPresenter for the orders. myOrderSuccess splits the tasks and builds both adapters. Row
 * taps open OrderDetailsActivity, and the delete action on the second list stores taskId for
 * getTaskId before calling deleteOrder.
 */
package com.jalsaria.views.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalsaria.R;
import com.jalsaria.adapter.OrderServiceAdapter;
import com.jalsaria.adapter.OrderSuccessAdapter;
import com.jalsaria.bean.MyOrderResult;
import com.jalsaria.core.BaseFragment;
import com.jalsaria.customview.SwipeLayoutManager;
import com.jalsaria.iviews.IMyOrderView;
import com.jalsaria.presenter.MyOrderPresenter;
import com.jalsaria.utils.PrefUtils;
import com.jalsaria.views.activity.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements IMyOrderView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.back)
    LinearLayout back;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_preview)
    TextView tvPreview;
    @Bind(R.id.btn_in_service)
    Button btnInService;
    @Bind(R.id.btn_success)
    Button btnSuccess;
    @Bind(R.id.lv_in_service)
    ListView lvInService;
    @Bind(R.id.lv_success)
    ListView lvSuccess;
    private String uid;
    private MyOrderPresenter mPresenter;
    /**
     * All tasks from the last successful load, before they are split by status.
     */
    private List<MyOrderResult.TasksBean> myOrderResults;
    private OrderServiceAdapter orderServiceAdapter;
    /**
     * Status 6 tasks shown in lvInService; its click handler indexes this list by row position.
     */
    private List<MyOrderResult.TasksBean> orderServices;
    /**
     * Status 8 or 9 tasks shown in lvSuccess; its click handler indexes this list by row position.
     */
    private List<MyOrderResult.TasksBean> orderSuccess;
    private OrderSuccessAdapter orderSuccessAdapter;
    /**
     * Task id of the order last deleted; it stays 0 until the first delete, so getTaskId returns
     * "0" before then.
     */
    private int taskId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is set before the base onCreateView is called, and the bound fields come from
        // the view it returns.
        setRootView(R.layout.fragment_order);
        ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initListener() {
        // Each tab shows its own list and hides the other, and marks itself red with white text
        // while the other tab turns white with black text.
        btnInService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnInService.setBackgroundColor(Color.RED);
                btnInService.setTextColor(Color.WHITE);
                btnSuccess.setBackgroundColor(Color.WHITE);
                btnSuccess.setTextColor(Color.BLACK);
                lvInService.setVisibility(View.VISIBLE);
                lvSuccess.setVisibility(View.GONE);
            }
        });

        btnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnSuccess.setBackgroundColor(Color.RED);
                btnSuccess.setTextColor(Color.WHITE);
                btnInService.setBackgroundColor(Color.WHITE);
                btnInService.setTextColor(Color.BLACK);
                lvInService.setVisibility(View.GONE);
                lvSuccess.setVisibility(View.VISIBLE);
            }
        });


    }

    @Override
    protected void initData() {
        // Starts on the in-service tab, styled the same way as a tap on btnInService.
        btnInService.setBackgroundColor(Color.RED);
        btnInService.setTextColor(Color.WHITE);
        btnSuccess.setBackgroundColor(Color.WHITE);
        btnSuccess.setTextColor(Color.BLACK);
        tvTitle.setText("订单");
        // The header's preview and back views are hidden on this screen.
        tvPreview.setVisibility(View.GONE);
        back.setVisibility(View.GONE);

        mPresenter = new MyOrderPresenter(getActivity());
        mPresenter.attachView(this);
        // An empty string is used when no user id has been saved; getUserId returns it as is.
        uid = PrefUtils.getString(getActivity(), "u_userId", "");
        mPresenter.myOrder();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public String getUserId() {
        return uid;
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public String getTaskId() {
        // The int is turned into a string by concatenation, so a task id of 15 becomes "15".
        return taskId + "";
    }

    @Override
    public void myOrderSuccess(MyOrderResult myOrderResult) {
        // Only code "0" with at least one task rebuilds both lists and adapters; otherwise the
        // screen keeps what it showed before.
        if (myOrderResult.code.equals("0")) {
            myOrderResults = myOrderResult.tasks;
            if (myOrderResults != null && myOrderResults.size() > 0) {
                orderServices = new ArrayList<MyOrderResult.TasksBean>();
                orderSuccess = new ArrayList<MyOrderResult.TasksBean>();
                // A task lands in one list or none: status 6 goes to orderServices, 8 and 9 go to
                // orderSuccess, and any other status is dropped. For statuses 6, 7, 8, 9 the first
                // list gets the 6, the second gets the 8 and 9, and the 7 is shown nowhere.
                for (int i = 0; i < myOrderResults.size(); i++) {

                    if (myOrderResults.get(i).status == 6) {
                        orderServices.add(myOrderResults.get(i));
                    }
                    if (myOrderResults.get(i).status == 8 || myOrderResults.get(i).status == 9) {
                        orderSuccess.add(myOrderResults.get(i));

                    }
                }
                orderServiceAdapter = new OrderServiceAdapter(getActivity(), orderServices, R.layout.order_service_item);
                synchronized (this) {
                    // The view fields are null once ButterKnife.unbind has run in onDestroyView,
                    // so a reply that arrives after the view is gone skips setting the adapter.
                    if (lvInService != null) {
                        lvInService.setAdapter(orderServiceAdapter);
                        orderServiceAdapter.setListener(new OrderServiceAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                // The whole task is passed as a Serializable under the key
                                // "order".
                                MyOrderResult.TasksBean tasksBean = orderServices.get(position);
                                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("order", tasksBean);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                }


                orderSuccessAdapter = new OrderSuccessAdapter(getActivity(), orderSuccess, R.layout.order_success_item);
                synchronized (this) {
                    if (lvSuccess != null) {
                        lvSuccess.setAdapter(orderSuccessAdapter);
                        orderSuccessAdapter.setListener(new OrderSuccessAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {
                                MyOrderResult.TasksBean tasksBean = orderSuccess.get(position);
                                // The content area opens the details as the other list does, while
                                // the delete view removes the order.
                                if (v.getId() == R.id.include_order_content) {
                                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("order", tasksBean);
                                    intent.putExtras(bundle);
                                    startActivity(intent);

                                } else if (v.getId() == R.id.tv_delete_order) {
                                    SwipeLayoutManager.getInstance().closeCurrentLayout();
                                    SwipeLayoutManager.getInstance().clearCurrentLayout();
                                    // taskId is set before deleteOrder so that getTaskId returns
                                    // this task's id.
                                    taskId = tasksBean.taskId;
                                    mPresenter.deleteOrder();
                                    // The row is removed from the adapter's data right away,
                                    // without waiting for the server's reply; remove(int) is the
                                    // index overload, so position must be the row's current place.
                                    orderSuccessAdapter.getDatas().remove(position);
                                    orderSuccessAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                    }
                }

            }
        }

    }

    @Override
    public void deleteOrderSuccess(MyOrderResult myOrderResult) {
        // Only redraws on code "0"; the row was already removed when delete was tapped, so any
        // other code leaves it removed.
        if (myOrderResult.code.equals("0")) {
            orderSuccessAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onFailure(String failedMessage) {
        // A fixed message is shown whatever failedMessage says.
        toast("查找订单失败");

    }
}
