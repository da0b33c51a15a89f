/*
 * Decodes image files off the main thread and shows them in ImageViews. display runs on the main
 * thread: it records the wanted path in the view's tag, queues a request keyed by path plus view
 * hash, and hands one run of loadRunnable to a five-thread pool. That run takes a request, decodes
 * the file and posts the bitmap back through mainHandler. The handler sets the bitmap only if the
 * view's tag still names the same path.
 */
package com.belrozo.videobox.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.videomeetings.R;

public class ImageLoader {
	static final String TAG = "SDKImageLoader";
	static ImageLoader instance;
	LruCache<String, ImageRequest> memoryCache = new LruCache<String, ImageRequest>(100);
	LinkedBlockingQueue<ImageRequest> taskQueue = new LinkedBlockingQueue<ImageRequest>();
	/**
	 * Bound to the looper of the thread that first calls getInstance.
	 */
	private Handler mainHandler = new Handler(Looper.myLooper());

	private ImageLoader() {
	}

	public static ImageLoader getInstance() {
		if (instance == null) {
			synchronized (ImageLoader.class) {
				if(instance == null) {
					instance = new ImageLoader();
				}
			}
		}
		return instance;
	}

	public void display(ImageView view, String url, Options op) {
		if (view == null)
			return;
		
		if (TextUtils.isEmpty(url)) {
			view.setImageBitmap(null);
			return;
		}
		
		// Calls from any other thread return without doing anything.
		if (Looper.getMainLooper() != Looper.myLooper()) {
			return;
		}
		
		// The key pairs path and view. A view asking again for a path that is still pending adds
		// no second request, while other views get their own.
		String key = url + view.hashCode();
		// Set before the cache check, so a later display with another path changes which path the
		// view accepts, even for requests already queued.
		view.setTag(R.id.sdk_image_key, url);
		ImageRequest cached = memoryCache.get(key);
		if(cached == null) {
			ImageRequest request = new ImageRequest(view, url, op);
			memoryCache.put(key, request);
			taskQueue.offer(request);
			executor.execute(loadRunnable);
		}
	}

	public void cancelAll() {
		taskQueue.clear();
		memoryCache.evictAll();
	}

	private Executor executor = Executors.newFixedThreadPool(5);

	Runnable loadRunnable = new Runnable() {

		@Override
		public void run() {
			try {
				// take blocks until a request is queued, and each execute call consumes one
				// request.
				ImageRequest request = taskQueue.take();
				ImageView view = request.viewRef.get();
				if (view != null) {
					Bitmap bitmap = BitmapFactory.decodeFile(request.path, request.options);
					if (bitmap != null)
						deliverBitmap(bitmap, request);
					String key = new StringBuilder(request.path).append(view.hashCode()).toString();
					// Frees the key so a later display with the same path and view loads again.
					memoryCache.remove(key);
				}
			} catch(Exception e) {
				ZMLog.d(TAG, e.toString());
			}
		}
	};

	final class ImageRequest {
		SoftReference<ImageView> viewRef;
		String path;
		Options options;
		public ImageRequest(ImageView view, String path, Options options) {
			this.viewRef = new SoftReference<ImageView>(view);
			this.path = path;
			this.options = options;
		}
	}

	final void deliverBitmap(final Bitmap bitmap, final ImageRequest request) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				ImageView imageView = request.viewRef.get();
				if (imageView != null) {
					String k = (String) imageView.getTag(R.id.sdk_image_key);
					// Drops the bitmap when the view has since been given another path.
					if (request.path.equals(k)) {
						imageView.setImageBitmap(bitmap);
					}
				}
			}
		});
	}

}
