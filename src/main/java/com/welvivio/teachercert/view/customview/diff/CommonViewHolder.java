package com.welvivio.teachercert.view.customview.diff;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Holder that caches child views by id and sends child clicks, long clicks and check changes to
 * the listeners the adapter sets.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Flat cache of id/view pairs: even slots hold the Integer id and odd slots the view found for
     * it, which may be null.
     */
    private Object[] viewCache = new Object[] {};

    private OnItemChildClickListener itemClickListener;
    private OnItemChildLongClickListener itemLongClickListener;
    private OnItemChildCheckedListener itemCheckedListener;

    /**
     * One handler serves the item view and every child made clickable, so the listener gets the
     * clicked view and the holder's position at click time.
     */
    private final View.OnClickListener clickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null)
                itemClickListener.onItemChildClick(v, getAdapterPosition());
        }
    };
    /**
     * Reports the state the Checkable has after its own click handling; views that are not
     * Checkable are ignored.
     */
    private final View.OnClickListener checkHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemCheckedListener != null && v instanceof Checkable)
                itemCheckedListener.onItemChildChecked(v, ((Checkable) v).isChecked(), getAdapterPosition());
        }
    };
    private final View.OnLongClickListener longClickHandler = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // With no listener the long click is not consumed, so the view's default handling
            // continues.
            return itemLongClickListener != null && itemLongClickListener.onItemChildLongClick(v, getAdapterPosition());
        }
    };

    private boolean clickBound = false;
    private boolean longClickBound = false;

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    void setOnItemClickListener(OnItemChildClickListener listener) {
        itemClickListener = listener;
        // The item view's handler is attached only once; later calls only swap the listener, and a
        // null listener leaves the handler attached but inert.
        if (listener != null && !clickBound) {
            clickBound = true;
            itemView.setOnClickListener(clickHandler);
        }
    }

    void setOnItemLongClickListener(OnItemChildLongClickListener listener) {
        itemLongClickListener = listener;
        if (listener != null && !longClickBound) {
            longClickBound = true;
            itemView.setOnLongClickListener(longClickHandler);
        }
    }

    /**
     * Sets the listener for when a item child is checked. Note that the child is made checkable by
     * {@link #setChildCheckable(int, boolean)}
     *
     * @param listener The listener
     */
    public void setOnItemCheckedListener(OnItemChildCheckedListener listener) {
        itemCheckedListener = listener;
    }

    /**
     * Sets whether a child view is clickable or not
     * @param id        the id of the child view
     * @param clickable whether the child is clickable
     * @return The current Viewholder
     */
    public CommonViewHolder setChildClickable(@IdRes int id, boolean clickable) {
        View v = findView(id);
        if (v != null) {
            if (clickable) {
                v.setOnClickListener(clickHandler);
            } else {
                v.setOnClickListener(null);
            }
        }
        return this;
    }
    /**
     * Sets whether a child view is long clickable or not
     * @param id        the id of the child view
     * @param longClickable whether the child is long clickable
     * @return The current Viewholder
     */
    public CommonViewHolder setChildLongClickable(@IdRes int id, boolean longClickable) {
        View v = findView(id);
        if (v != null) {
            if (longClickable) {
                v.setOnLongClickListener(longClickHandler);
            } else {
                v.setOnLongClickListener(null);
            }
        }
        return this;
    }

    /**
     * Sets whether a child view should post a check change to a listener added via
     * {@link #setOnItemCheckedListener(OnItemChildCheckedListener)}
     *
     * @param id        the id of the child view
     * @param checkable whether the child is checkable
     * @return The current ViewHolder
     */
    public CommonViewHolder setChildCheckable(@IdRes int id, boolean checkable) {
        // A view holds one click listener, so making a child checkable replaces a handler set by
        // setChildClickable, and the reverse.
        View v = findView(id);
        if (v != null) {
            // Both branches touch only Checkable views; any other view keeps whatever click
            // listener it had.
            if (!checkable) {
                if (v instanceof Checkable)
                    v.setOnClickListener(null);
            } else if (v instanceof Checkable) {
                v.setOnClickListener(checkHandler);
            }
        }
        return this;
    }

    /**
     * Sets the text of the TextView
     *
     * @param viewId TextView ID
     * @param value  Text value
     * @return the viewholder
     */
    public CommonViewHolder setText(@IdRes int viewId, String value) {
        TextView view = findView(viewId);
        if (view != null)
            view.setText(value);
        return this;
    }

    /**
     * Sets the text of the TextView
     *
     * @param viewId TextView ID
     * @param value  Resource value
     * @return the viewholder
     */
    public CommonViewHolder setText(@IdRes int viewId, @StringRes int value) {
        // The resource is resolved through the item view's resources, so an unknown string id
        // throws here instead of being skipped.
        return setText(viewId, itemView.getResources().getString(value));
    }

    /**
     * Sets a custom binder to do the job
     *
     * @param viewId TextView ID
     * @param binder Binder object
     * @return the viewholder
     */
    public CommonViewHolder applyText(@IdRes int viewId, TextBinder binder) {
        TextView tv = findView(viewId);
        if (tv != null && binder != null)
            binder.apply(tv);
        return this;
    }

    /**
     * Sets the src of the ImageView
     *
     * @param viewId        ImageView ID
     * @param imageResource Resource value
     * @return the viewholder
     */
    public CommonViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResource) {
        ImageView view = findView(viewId);
        if (view != null)
            view.setImageResource(imageResource);
        return this;
    }

    /**
     * Sets the src of the ImageView
     *
     * @param viewId    ImageView ID
     * @param drawable  Drawable object
     * @return the viewholder
     */
    public CommonViewHolder setImageDrawable(@IdRes int viewId, @Nullable Drawable drawable) {
        ImageView view = findView(viewId);
        if (view != null)
            view.setImageDrawable(drawable);
        return this;
    }

    /**
     * Sets the src of the ImageView
     *
     * @param viewId ImageView ID
     * @param bitmap Bitmap object
     * @return the viewholder
     */
    public CommonViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        if (view != null)
            view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * Sets a custom binder to do the job
     * @param viewId ImageView ID
     * @param binder Binder object
     * @return the viewholder
     */
    public CommonViewHolder loadImage(@IdRes int viewId, ImageBinder binder) {
        ImageView iv = findView(viewId);
        if (iv != null && binder != null)
            binder.load(iv);
        return this;
    }


    /**
     * Sets the checked status of a checkable.
     *
     * @param viewId  The identifier of the checkable changed.
     * @param checked The checked state to set
     */
    public CommonViewHolder setChecked2(@IdRes int viewId, boolean checked) {
        View v = findView(viewId);
        // Set the checked status of the View only if the View is not null and implements Checkable
        if (v != null && v instanceof Checkable) {
            if (((Checkable) v).isChecked() != checked)
                ((Checkable) v).setChecked(checked);
        }
        return this;
    }

    /**
     * Sets a binder to have full control over the target View.
     *
     * @param viewId The identifier of the checkable changed.
     * @param binder Custom Binder
     * @return the viewholder
     * @see ViewBinder
     */
    public CommonViewHolder applyView(@IdRes int viewId, ViewBinder binder) {
        // The second findView call is answered from the cache.
        if (findView(viewId) != null && binder != null)
            binder.apply(findView(viewId));
        return this;
    }

    /**
     * Sets the typeface to a TextView.
     *
     * @param viewId   TextView ID
     * @param typeface Typeface object
     * @return the viewholder
     */
    public CommonViewHolder setTypeface(@IdRes int viewId, Typeface typeface) {
        TextView view = findView(viewId);
        if (view != null)
            view.setTypeface(typeface);

        return this;
    }


    /**
     * Sets the visibility of the given viewId.
     *
     * @param viewId     View identifier
     * @param visibility visibility state
     * @return the viewholder
     */
    public CommonViewHolder setVisibility(@IdRes int viewId,
                                          int visibility) {
        View v = findView(viewId);
        if (v != null)
            v.setVisibility(visibility);

        return this;
    }


    /**
     * Finds a child view, caching id/view pairs side by side in a flat array.
     */
    @CheckResult
    public <T extends View> T findView(@IdRes int id) {
        // Pairs are filled in order, so the first empty id slot means no later pair exists; the
        // scan stops there and reuses that slot.
        int index = -1;
        int size = viewCache.length;
        for (int i = 0; i < size; i += 2) {
            Integer cachedId = (Integer) viewCache[i];
            if (cachedId != null && cachedId.intValue() == id) {
                // A cached null is returned as it is; the id is not looked up again.
                return (T) viewCache[i + 1];
            }
            else if (cachedId == null) {
                index = i;
                break;
            }
        }
        // No free slot: grow from 0 to 2 slots, then double (2, 4, 8), which keeps every pair
        // starting on an even index.
        if (index == -1) {
            index = size;
            viewCache = Arrays.copyOf(viewCache, index < 2 ? 2 : index * 2);
        }
        viewCache[index] = id;
        // Whatever findViewById returns is cached, including null for an id not present in this
        // layout.
        viewCache[index + 1] = itemView.findViewById(id);
        // Unchecked cast: a wrong T fails with a ClassCastException at the caller's assignment,
        // not here.
        return (T) viewCache[index + 1];
    }

    /**
     * Gets the {#link ImageView} with the given ID.
     *
     * @param id The identifier of the View.
     * @return The view
     */
    @CheckResult()
    public ImageView findImageView(@IdRes int id) {
        // Throws ClassCastException if the view with this id is not an ImageView; a null view
        // passes through.
        return findView(id);
    }

    /**
     * Gets the {#link TextView} with the given ID.
     *
     * @param id The identifier of the View.
     * @return The view
     */
    @CheckResult()
    public TextView findTextView(@IdRes int id) {
        return findView(id);
    }
}
