/*
 * Shows the images picked for a question in a RecyclerView, each row with the image and a delete
 * icon. The images arrive as maps passed to setImages. Taps on either view go to the one
 * ImageActionListener, which receives the tapped View and can tell the two kinds of tap apart by
 * it.
 */
package com.welvivio.teachercert.view.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welvivio.teachercert.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QaAskImageAdapter extends RecyclerView.Adapter {


    /**
     * Starts as an empty list, so getItemCount returns 0 before setImages is called.
     */
    private List<Map<String, Object>> images = new ArrayList<>();
    private ImageActionListener listener;


    public interface ImageActionListener {
        void onImageAction(View view, int position);
    }


    public QaAskImageAdapter(ImageActionListener listener) {
        this.listener = listener;

    }

    /**
     * Stores the given list itself and calls notifyDataSetChanged so every row rebinds against it.
     */
    public void setImages(List<Map<String, Object>> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ImageViewHolder) viewHolder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @NonNull
    public ImageViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the view yet.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recy_qa_ask_img, parent, false));
    }

    public void bindHolder(@NonNull final ImageViewHolder holder, final int position) {
        // A null list or a position past the end of the list leaves the row unbound.
        if (images != null && images.size() > position) {
            Map<String, Object> map = images.get(position);
            // Only a Bitmap stored under "ImageData" is shown; any other value leaves the image
            // view as it was.
            if (map.containsKey("ImageData") && map.get("ImageData") instanceof Bitmap) {
                holder.imageView.setImageBitmap((Bitmap) map.get("ImageData"));
            }
            // Both handlers pass their own view, which is what separates an image tap from a
            // delete tap, together with the position captured at bind time.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageAction(holder.imageView, position);
                    }
                }
            });
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageAction(holder.deleteView, position);
                    }
                }
            });
        }

    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView deleteView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_qa_ask_recy);
            deleteView = itemView.findViewById(R.id.iv_qa_ask_recy_delete);

        }


    }
}
