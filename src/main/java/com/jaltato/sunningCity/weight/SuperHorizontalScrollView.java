/*
 * A horizontal scroller that snaps its row of items to an item's left edge after the finger lifts.
 * onTouchEvent records the drag direction. On lift it starts a handler loop that reads the scroll
 * position every 20 ms. When the position stops changing, the internal listener calls smoothItem,
 * which picks firstIndex among the first child's children and animates the scroll to that item.
 * rootView is cached lazily, and direction, lastX and firstIndex are shared by the touch code, the
 * handler and the snap logic.
 */
package com.jaltato.sunningCity.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class SuperHorizontalScrollView extends HorizontalScrollView {

    private final String TAG = "SuperHorizontalScrollView";

    /**
     * The system distance a finger must move before it counts as a scroll, read in
     * onInterceptTouchEvent.
     */
    private int mTouchSlop;
    private static final int SCROLL_WHAT = 111;
    /**
     * The delay in milliseconds between position checks in the handler loop.
     */
    private static final int SCROLL_TIME = 20;
    private ScrollListener scrollListener;
    private ScrollXListener scrollXListener;
    /**
     * Set by the drag in onTouchEvent to one of the three values below.
     */
    private int direction;
    private final int DIRECTION_NORMAL = 0;
    private final int DIRECTION_TO_LEFT = 1;
    private final int DIRECTION_TO_RIGHT = 3;

    /**
     * Index of the item to snap to. It keeps its old value when no item qualifies.
     */
    private int firstIndex = 0;
    /**
     * The last adjusted position seen by the handler loop, which smoothItem compares against.
     */
    private int lastX = 0;

    public SuperHorizontalScrollView(Context context) {
        this(context, null);
    }

    public SuperHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The pointer and start point of the gesture being judged for interception.
     */
    private int mScrollPointerId;
    private int mInitialTouchX;
    private int mInitialTouchY;

    public SuperHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
    /**
     * The first child, whose children are the snap targets. It is filled in on first use.
     */
    private ViewGroup rootView;

    /**
     * The listener snaps only on handle 0, which the handler sends once the position has settled.
     */
    public void initView() {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        scrollXListener = new ScrollXListener() {
            @Override
            public void onScrollChanged(int scrollX, int handle) {
                if (handle == 0) {
                    smoothItem(scrollX);
                }
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                mScrollPointerId = e.getPointerId(0);
                // Adding 0.5 before the cast rounds the coordinate to the nearest pixel.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                // A new finger becomes the tracked pointer and resets the start point.
                mScrollPointerId = e.getPointerId(actionIndex);
                mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            }



            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(mScrollPointerId);
                // The tracked pointer is not in this event, so nothing is intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                final int dx = x - mInitialTouchX;
                final int dy = y - mInitialTouchY;
                final boolean canScrollHorizontally = true;

                boolean startScroll = false;
                // Example with a slop of 16: dx 40 and dy 10 goes to the superclass, while dx 40
                // and dy 50 stays with the child.
                if (canScrollHorizontally
                        && Math.abs(dx) > mTouchSlop
                        && (Math.abs(dx) > Math.abs(dy))) {
                    startScroll = true;
                }

                if (startScroll) {
                    return super.onInterceptTouchEvent(e);
                }
                // only mostly horizontal moves beyond the touch slop are intercepted
                return false;
            }
        }
        return super.onInterceptTouchEvent(e);

    }

    /**
     * The distance from the row's left edge to this view's left edge in window coordinates. It
     * grows as the row scrolls left.
     */
    private int getHiddenLeft() {
        int[] location = new int[2];
        rootView.getLocationInWindow(location);
        int[] location2 = new int[2];
        getLocationInWindow(location2);
        return location2[0] - location[0];
    }

    private void smoothItem(int scrollX) {

        // rootView stays null while there are no children, and then no item is checked.
        if (rootView == null && getChildCount() > 0) {
            rootView = (ViewGroup) getChildAt(0);
        }
        if (rootView == null) return;
        // Stops at the first item whose right edge lies past the hidden width, which is the
        // leftmost item still partly visible.
        for (int index = 0; index < rootView.getChildCount(); index++) {

            int rightX = rootView.getChildAt(index).getRight();
            int itemWith = rootView.getChildAt(index).getRight() - rootView.getChildAt(index).getLeft();

            int hiddenLeft = getHiddenLeft();

            if (hiddenLeft < rightX) {
                // If the position fell below lastX, the drag picks the item: a left drag takes the
                // next one and a right drag this one. A short drag keeps firstIndex.
                if (scrollX < lastX) {
                    if (direction == DIRECTION_TO_LEFT) {
                        firstIndex = index + 1;
                    } else if (direction == DIRECTION_TO_RIGHT) {
                        firstIndex = index;
                    }
                } else {

                    // The next item wins when less than half of this one shows. Width 200, right
                    // 300 and hidden 220 leave 80 visible, which is under 100, so index + 1 is
                    // chosen.
                    if (itemWith / 2 > rightX - hiddenLeft) {
                        firstIndex = index + 1;
                    } else {
                        firstIndex = index;
                    }
                }
                break;
            }

        }
        // This also runs when no item qualified, and then it scrolls back to the previous
        // firstIndex.
        smoothScrollTo(firstIndex);
    }

    private void smoothScrollTo(int firstIndex) {

        // If index + 1 is past the last item, the snap is skipped here.
        if (rootView == null || firstIndex >= rootView.getChildCount()) {
            return;
        }
        // The animation runs from the current hidden width to the target item's left edge.
        ValueAnimator animator = ValueAnimator.ofInt(getHiddenLeft(), rootView.getChildAt(firstIndex).getLeft());
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //当前的值
                int currentValue = (Integer)animation.getAnimatedValue();
                // Calls the framework's two-argument smoothScrollTo, not the one-argument method
                // above, once per animation frame.
                SuperHorizontalScrollView.super.smoothScrollTo(currentValue, 0);
            }
        });
        animator.start();

    }

    /**
     * On the next draw, sets view's width to this view's width, minus the last item's width, minus
     * twice view's right margin. view must have LinearLayout params.
     */
    public void measureView(View view) {
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so that the resize happens only once.
                getViewTreeObserver().removeOnPreDrawListener(this);
                LinearLayout.LayoutParams linearLparams = (LinearLayout.LayoutParams) view.getLayoutParams();
                // Example: width 1080, last item 300 and right margin 20 give 1080 - 300 - 40 =
                // 740.
                linearLparams.width = (int) (getMeasuredWidth() - getLastItemWidth()) - linearLparams.rightMargin * 2;
                view.setLayoutParams(linearLparams);
                // Returning false cancels this draw pass, so the next pass uses the new width.
                return false;
            }
        });
    }

    public float getLastItemWidth() {
        if (rootView == null && getChildCount() > 0) {
            rootView = (ViewGroup) getChildAt(0);
        }
        if (rootView == null) return 0;
        int width = 0;
        // Each pass overwrites width, so the loop returns the last child's measured width, or 0
        // when there are no children.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            width = rootView.getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public float getEmptyViewWidth() {

        if (rootView == null && getChildCount() > 0) {
            rootView = (ViewGroup) getChildAt(0);
        }
        if (rootView == null) return 0;

        for (int i = 0; i < rootView.getChildCount(); i++) {

        }
        return 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Handle 1 means the view is moving. The internal listener ignores it.
        if (scrollXListener != null) {
            scrollXListener.onScrollChanged(l, 1);
        }
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt, computeVerticalScrollRange());
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the view.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int scrollX = getScrollX();
            // 如果不够一个条目的一半被隐藏了
            int off = scrollX % 970;
            // An offset above 480 rounds the position up to the next multiple of 970. For example,
            // 1500 gives an offset of 530 and becomes 1940.
            if (off > 480) {// 向右滚动
                scrollX += 970 - off;
            } else {// 向左滚动
                scrollX -= 970 - off;
            }

            if (msg.what == SCROLL_WHAT) {

                // A changed position updates lastX, reports handle 2 and checks again in 20 ms. A
                // repeated position means scrolling has settled, and handle 0 triggers the snap.
                if (lastX != scrollX) {
                    lastX = scrollX;
                    if (scrollXListener != null) {
                        scrollXListener.onScrollChanged(scrollX, 2);
                    }
                    handler.sendEmptyMessageDelayed(SCROLL_WHAT, SCROLL_TIME);
                } else {
                    if (scrollXListener != null) {
                        scrollXListener.onScrollChanged(scrollX, 0);
                    }
                }
            }
        }
    };

    boolean onTouching = false;
    private float downX;
    private long touchDownTime;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the lift starts the snap loop. Down and move events just record state.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (scrollXListener != null) {
                // 抬起的时候发消息来计算位置. A chain still polling from an earlier lift is
                // dropped first, so only one reads lastX.
                handler.removeMessages(SCROLL_WHAT);
                handler.sendEmptyMessage(SCROLL_WHAT);
            }
        }

        // getAction keeps the pointer index bits, so events from a second finger fall to the
        // default case.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下
                onTouching = true;
                direction = DIRECTION_NORMAL;
                downX = ev.getX();
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:// 移动
                // A move more than 50 pixels right of the down point is a right drag, and more
                // than 50 pixels left is a left drag. Anything in between is normal.
                if (ev.getX() - downX > 50) {
                    direction = DIRECTION_TO_RIGHT;
                } else if (downX - ev.getX() > 50) {
                    direction = DIRECTION_TO_LEFT;
                } else {
                    direction = DIRECTION_NORMAL;
                }
                break;
            case MotionEvent.ACTION_UP:// 手指抬起
                onTouching = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Handles come from three places: 1 from onScrollChanged, 2 while the handler is polling and 0
     * once the position has settled.
     */
    public interface ScrollXListener {
        /**
         * handle 0:停止中
         * handle 1:滑动中
         * handle 2:准备中
         */
        void onScrollChanged(int scrollX, int handle);
    }

    public interface ScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt, int height);
    }

    /**
     * Halves the fling speed, so 4000 px/s becomes 2000 and the row coasts a shorter distance.
     */
    @Override
    public void fling(int velocityX) {
        super.fling(velocityX / 2);
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    /**
     * Only stores the index. Nothing scrolls until the next snap, which may overwrite it.
     */
    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }
}
