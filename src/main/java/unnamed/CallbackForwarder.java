/*
 * One class stands in for several listener and factory interfaces, each forwarding to the single
 * target object given at construction. Only onItemClick reads kind: 0 passes the click to
 * HomeWeatherAdapter, and any other value treats target as a ResultActivity whose file selection
 * is toggled. Every other method casts target to the type it needs. A forwarder must therefore be
 * built with a target matching the interface it is registered as, or the cast throws
 * ClassCastException when the callback fires.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallenia.weather.ui.weather.adapter.HomeWeatherAdapter;
import com.jallenia.weather.ui.weather.fragment.WeatherFragment;
import com.jallenia.webbrowse.bean.FileBean;
import com.jallenia.webbrowse.ui.activity.ResultActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.permissionx.guolindev.request.InvisibleFragment;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.EventListener;

/** Forwards callback-style interface methods to a delegated instance. */
public final class CallbackForwarder
    implements OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        RequirementsWatcher.Listener,
        ProgressiveMediaExtractor.Factory,
        DrmSessionManagerProvider,
        ActivityResultCallback,
        EventListener.Factory {

  /**
   * Chooses the onItemClick branch; all other callbacks ignore it.
   */
  public final int kind;

  /**
   * Receiver of every forwarded call; its runtime type must match the callback in use.
   */
  public final Object target;

  public CallbackForwarder(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    switch (kind) {
      case 0:
        HomeWeatherAdapter.onItemClick((HomeWeatherAdapter) target, adapter, view, position);
        break;
      // Any kind other than 0 reaches this branch, not just 1.
      default:
        {
          // Toggle the clicked file and update the selection and total size
          ResultActivity activity = (ResultActivity) target;
          ArrayList<FileBean> fileList = activity.fileList;
          // position must be a valid index into fileList, or this throws IndexOutOfBoundsException.
          FileBean bean = fileList.get(position);
          // The flip comes before the adapter refresh so the redrawn list already shows the new
          // state.
          bean.setSelect(!bean.isSelect());
          RecyclerView.Adapter fileAdapter = activity.fileAdapter;
          if (fileAdapter != null) {
            fileAdapter.notifyDataSetChanged();
          }
          // Size and name move together: selecting adds both, deselecting removes both, e.g.
          // totalSize 1000 plus a 2048-byte file gives 3048, and a second click returns it to
          // 1000.
          ArrayList selectedNames = activity.selectedNames;
          if (bean.isSelect()) {
            activity.totalSize = bean.getFileSize() + activity.totalSize;
            selectedNames.add(bean.getApkName());
          } else {
            selectedNames.remove(bean.getApkName());
            activity.totalSize -= bean.getFileSize();
          }
          // The select-all indicator turns on only when the selected-name count equals the file
          // count.
          activity.getMDataBinding().ivSelectAll.setSelected(
              selectedNames.size() == fileList.size());
          activity.getMDataBinding().tvTotalSize.setText(
              "\u603b\u5927\u5c0f" + FileSizeFormatter.format(1, activity.totalSize));
          break;
        }
    }
  }

  @Override
  public EventListener create(Call call) {
    // Every call receives the same listener instance; the call argument is not consulted.
    return (EventListener) target;
  }

  @Override
  public ProgressiveMediaExtractor createProgressiveMediaExtractor() {
    // A new adapter is built on each call, all wrapping the same extractors factory.
    return new BundledExtractorsAdapter((ExtractorsFactory) target);
  }

  @Override
  public DrmSessionManager get(MediaItem mediaItem) {
    // mediaItem is ignored, so one DRM session manager serves every item.
    return (DrmSessionManager) target;
  }

  @Override
  public void onActivityResult(Object result) {
    ((InvisibleFragment) target).forwardToSettings();
  }

  @Override
  public void onRefresh() {
    WeatherFragment.reloadPlaceDelayed((WeatherFragment) target);
  }

  @Override
  public void onRequirementsStateChanged(RequirementsWatcher watcher, int notMetRequirements) {
    ((DownloadManager) target).setRequirements(watcher.getRequirements());
  }

  // BinarySearchSeeker.SeekTimestampConverter is protected in ExoPlayer, so this is not declared as one.
  public long timeUsToTargetTime(long timeUs) {
    // Maps a time in microseconds to a FLAC sample number using the stream metadata.
    return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
  }
}
