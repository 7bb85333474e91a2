/*
 * Bundles many single-method callback interfaces into one class: interpolation, HTTP log lines,
 * list item clicks, restoring ExoPlayer objects from a Bundle, DRM event dispatch, and extractor,
 * HLS tracker and cache-key factories. The type set in the constructor picks the behaviour only
 * where a method has variants. Only getInterpolation, accept and fromBundle read type; the other
 * methods delegate straight to library defaults whatever type holds. The same type value means
 * different things in each method: type 0 gives interpolator 0, reports keys restored, and
 * restores a VideoSize from a bundle. An instance holds no state beyond type.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallenia.weather.base.data.net.RetrofitFactory;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ClickListenerAdapter implements Interpolator, HttpLoggingInterceptor.Logger, OnItemClickListener, Bundleable.Creator, Consumer, ProgressiveMediaExtractor.Factory, ChunkExtractor.Factory, HlsPlaylistTracker.Factory, CacheKeyFactory {
    /**
     * Read only by getInterpolation, accept and fromBundle; because it is final, an instance keeps
     * one behaviour for its whole life.
     */
    public final int type;

    /**
     * There is no range check: unknown values are accepted and fall to each switch's default
     * branch.
     */
    public ClickListenerAdapter(int type) {
        this.type = type;
    }

    /**
     * Only items that are IBasicCPUData react to the click, and they receive the clicked view. Any
     * other item at that position is ignored.
     */
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both checks fail fast on a null argument before the adapter is queried.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // A null item fails the instanceof test and is ignored like any other non-matching item.
        Object item = adapter.getItem(position);
        if (item instanceof IBasicCPUData) {
            ((IBasicCPUData) item).handleClick(view);
        }
    }

    /**
     * Type 0 uses transition interpolator 0; every other type value, including unknown ones, uses 1.
     */
    public final float getInterpolation(float input) {
        switch (this.type) {
            case 0:
                // The interpolator is looked up on every call with a null custom string rather
                // than stored in a field.
                return Transition.getInterpolator(0, null).getInterpolation(input);
            default:
                return Transition.getInterpolator(1, null).getInterpolation(input);
        }
    }

    public final void log(String message) {
        // Each OkHttp log line is passed on unchanged to RetrofitFactory.logMessage.
        RetrofitFactory.logMessage(message);
    }

    /**
     * Only type 7 reports keys removed; any other type reports keys restored. dispatcher must be a
     * DrmSessionEventListener.EventDispatcher, or the cast throws ClassCastException.
     */
    public final void accept(Object dispatcher) {
        switch (this.type) {
            case 7:
                ((DrmSessionEventListener.EventDispatcher) dispatcher).drmKeysRemoved();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) dispatcher).drmKeysRestored();
                return;
        }
    }

    public final String buildCacheKey(DataSpec dataSpec) {
        // Keys match those of CacheKeyFactory.DEFAULT: the DataSpec's own key when set, otherwise
        // its URI string.
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    public final ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        // Each call makes a new adapter, so each caller gets its own extractor; it relies on the
        // platform MediaParser, present from API level 30.
        return new MediaParserExtractorAdapter();
    }

    public final ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput trackOutput) {
        // All five arguments pass unchanged to the MediaParser-based chunk extractor factory.
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput);
    }

    public final HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        // Each call builds a fresh tracker from the three arguments, passed in the same order.
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }

    public final Bundleable fromBundle(Bundle bundle) {
        // Any type other than 4, 5, 6 and 10, including 0 and 7, restores a VideoSize. For
        // example, type 10 restores an AdPlaybackState.AdGroup and type 3 restores a VideoSize.
        switch (this.type) {
            case 4:
                return MediaItem.ClippingProperties.CREATOR.fromBundle(bundle);
            case 5:
                return Rating.CREATOR.fromBundle(bundle);
            case 6:
                return ThumbRating.CREATOR.fromBundle(bundle);
            case 10:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            default:
                return VideoSize.CREATOR.fromBundle(bundle);
        }
    }
}
