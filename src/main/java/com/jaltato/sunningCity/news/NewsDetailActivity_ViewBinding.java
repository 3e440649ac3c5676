/*
 * Binds the news detail screen's title, date, author, content, image list and delete icon, and
 * hooks the delete and back icons to the activity's onViewClicked. The delete icon is used twice:
 * it fills the ivDelete field and also gets a click listener. unbind clears all seven fields and
 * both listeners, and may be called only once.
 */
package com.jaltato.sunningCity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltato.sunningCity.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these two views.
     */
    private View viewIvDelete;
    private View viewIvBack;

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
        // The view is looked up once as a plain view and then cast, so the same view serves both
        // the field and the listener; a view of another type under iv_delete makes the cast throw.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreatTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // Back uses the same debounced handler as delete, so the activity tells them apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllTitle = null;
        target.ivDelete = null;
        target.tvTitle = null;
        target.tvCreatTime = null;
        target.recyclerView = null;
        target.tvContent = null;
        target.tvAuthor = null;

        // Listeners go before the references, so neither view keeps the activity alive after
        // unbind.
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
