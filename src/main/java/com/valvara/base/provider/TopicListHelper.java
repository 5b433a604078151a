/*
 * Drives the topic list screen. setAdapter attaches IconicAdapter to a TopicList, and
 * refreshTopics and refreshQuestionIds reload topic data through DataHandler.
 * refreshValuesOnRestart chains those two steps and then asks the adapter to redraw. IconicAdapter
 * builds each row from the TopicList's current topics, picks a row layout from ApplicationDetails
 * flags and screen size, and fills the ViewHolder stored in the row's tag. Each row ends with
 * either a lock icon, for a topic with no questions, or a progress meter whose pie-slice sweep
 * comes from the share of correctly answered questions.
 */
package com.valvara.base.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvara.base.activity.TopicList;
import com.valvara.base.activity.TopicListFragmentActivity;
import com.valvara.base.util.AppGraphicUtils;
import com.valvara.base.util.Constants;
import com.valvara.base.util.UIUtils;
import com.valvara.base.util.Utils;
import com.valvara.base.util.ValvaraException;
import com.valvara.base.vo.ApplicationDetails;
import com.valvara.base.vo.BaseBundle;
import com.valvara.base.vo.Topic;

import java.util.ArrayList;
import java.util.Iterator;

public class TopicListHelper {

  public static void setAdapter(TopicList topicList) {
    topicList.getListView().setAdapter(new IconicAdapter(topicList));
  }

  /**
   * Sizes convertView so that count rows fill the list's height, once the list has been laid out.
   */
  public static void setMinimumHeightOfListRow(final TopicList topicList, final int count, final View convertView) {
    /*
     * Initially the height of the list is 0. Hence the height of the rows is also 0. But we need
     * to set the minimum height of the rows depending on the height of the list and number of the
     * rows in the list. Hence this viewTreeObserver listens to this event and updates accordingly
     */
    final ListView listView = topicList.getListView();
    ViewTreeObserver vto = listView.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @SuppressWarnings("deprecation")
      @Override
      public void onGlobalLayout() {
        // Integer division: a 1000 px list with 3 rows gives 333 px per row, leaving 1 px unused.
        int totalHeight = listView.getHeight();
        int rowHeight = totalHeight / count;
        // Scrolling is turned off because the rows are sized to fit the list exactly.
        listView.setScrollContainer(false);
        listView.setVerticalScrollBarEnabled(false);
        convertView.setMinimumHeight(rowHeight);

        ViewTreeObserver obs = listView.getViewTreeObserver();
        // Removing the listener makes this run once per call; without it every later layout pass
        // would resize the row again.
        obs.removeGlobalOnLayoutListener(this);
      }
    });
  }

  public static void refreshQuestionIds(Context context, ArrayList<Topic> topics) throws ValvaraException {
    DataHandler.setQuestionIdsFromTestStatistics(context, topics);
  }

  /**
   * Picks the data source by application type. Both topic-screen types load the same data, and the
   * main-screen type then drops the mock-test topic.
   */
  public static ArrayList<Topic> refreshTopics(Context context, final BaseBundle baseBundle) throws ValvaraException {
    ArrayList<Topic> topics;
    if (ApplicationDetails.getApplicationType() == Constants.TypeOfApp.APP_WITH_TOPIC_SCREEN) {
      topics = DataHandler.getDataForAppWithTopicScreen(context);
    } else if (ApplicationDetails.getApplicationType() == Constants.TypeOfApp.APP_WITH_MAIN_SCREEN) {
      topics = DataHandler.getDataForAppWithTopicScreen(context);
      // An Iterator is used so entries can be removed while walking; removing through the list
      // inside a for-each loop would throw ConcurrentModificationException.
      Iterator<Topic> iterator = topics.iterator();
      while (iterator.hasNext()) {
        if (iterator.next().getTitle().equals(ApplicationDetails.getMockTestTopicName())) {
          iterator.remove();
        }
      }
    } else {
      // Other app types load the sub-topics of the topic whose main title is held in the base
      // bundle.
      topics = DataHandler.getTopics(baseBundle.getTopic().getMainTitle(), context);
    }
    return topics;
  }

  public static void refreshValuesOnRestart(TopicList topicList) {
    try {
      // setTopics must run first because refreshQuestionIds reads the topics back from topicList.
      topicList.setTopics(refreshTopics(topicList.getContext(), topicList.getBaseBundle()));
      refreshQuestionIds(topicList.getContext(), topicList.getTopics());
      // Once the flag is set, this purchase check is skipped on later restarts.
      if (!topicList.getAlreadyFetchedFullVersionTopics() && Utils.wasOriginallyLiteVersionAndIsNowFullVersionAfterInAppPurchase(topicList
          .getContext())) {
        topicList.setAlreadyFetchedFullVersionTopics(true);
      }
    } catch (ValvaraException exception) {
      // Errors are handled here, and the adapter is still notified afterwards, so the list redraws
      // with whatever topics topicList holds at that point.
      exception.handleMe(topicList.getContext());
    }
    ((BaseAdapter) topicList.getListView().getAdapter()).notifyDataSetChanged();
  }

  /**
   * percent, width and height are shared by all rows and are overwritten in getView for each row
   * it binds.
   */
  static class IconicAdapter extends BaseAdapter {
    View percentView;
    int percent = 0;
    private int width;
    private int height;
    TopicList topicList;

    IconicAdapter(TopicList topicList) {
      this.topicList = topicList;
    }

    public int getCount() {
      return (topicList.getTopics().size());
    }

    /**
     * getItem returns the position itself and getItemId is always 0; rows are read from
     * topicList.getTopics() by position instead.
     */
    public Object getItem(int position) {
      return (position);
    }

    public long getItemId(int position) {
      return (0);
    }

    class ProgressMeter extends View {
      /**
       * Captured once when the view is built. Each percent point is 3.6 degrees of a full circle,
       * so 25 percent sweeps 90 degrees, and the view must be created after percent is set for its
       * row.
       */
      float currentPercent = 3.6F * percent;

      public ProgressMeter(Context context) {
        // Uses the TopicList's context rather than the constructor argument.
        super(topicList.getContext());
      }

      @SuppressLint("DrawAllocation")
      @Override
      protected void onDraw(Canvas canvas) {
        // width and height are read from the adapter fields at draw time, not when the view was
        // built.
        RectF rect = new RectF(0, 0, width, height);
        Paint nPaint = new Paint();

        nPaint.setAntiAlias(true);
        nPaint.setDither(true);
        nPaint.setStrokeJoin(Paint.Join.ROUND);
        nPaint.setStrokeCap(Paint.Cap.ROUND);
        Bitmap bitmap = AppGraphicUtils.getProgressForeground(topicList.getContext());
        // The foreground bitmap is scaled to the meter's size so the shader covers the whole arc;
        // CLAMP repeats edge pixels beyond it.
        Bitmap bm = Bitmap.createScaledBitmap(bitmap, width, height, true);
        Shader mShader = new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        nPaint.setShader(mShader);
        if (currentPercent != 0) {
          // With useCenter true this draws a pie slice, starting at the 0 degree (three o'clock)
          // position and sweeping clockwise.
          canvas.drawArc(rect, 0, currentPercent, true, nPaint);
        }

      }

    }

    /**
     * Builds or reuses a row and fills it with the topic's title, icon, description and progress
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // A layout is chosen only for new rows; a recycled convertView keeps the layout it was built
      // with.
      if (convertView == null) {
        if (ApplicationDetails.hasTopicScreenWithDescription() || ApplicationDetails.hasTopicScreenWithDescriptionAndIcon()) {
          convertView = TopicListLayoutHelper.topicListRowWithDescription(topicList.getContext());
          // On big screens the tablet layout replaces the one just built.
          if (UIUtils.isScreenLayoutSizeBig(topicList.getContext())) {
            if (ApplicationDetails.hasTopicScreenWithDescriptionAndIcon()) {
              convertView = TopicListLayoutHelper.topicListRowWithDescriptionAndIconForTablets(topicList.getContext());
            } else {
              convertView = TopicListLayoutHelper.topicListRowWithDescriptionForTablets(topicList.getContext());
            }
          }
          if (!ApplicationDetails.hasTopicScreenWithTopicIcons()) {
            // Description rows without topic icons get at least 100 dp of height.
            convertView.setMinimumHeight(UIUtils.convertDPToPixels(topicList.getContext().getResources().getDisplayMetrics(), 100));
          }
        } else {
          if (UIUtils.isScreenLayoutSizeBig(topicList.getContext()) && ApplicationDetails.hasTopicScreenWithTopicIcons()) {
            convertView = TopicListLayoutHelper.topicListRowWithTopicIconsForTablets(topicList.getContext());
          } else {
            convertView = TopicListLayoutHelper.topicListRow(topicList.getContext());
          }
          if (ApplicationDetails.fitItemsOfTopicListToHeight()) {
            // Only rows without a description are stretched to fill the list height.
            TopicListHelper.setMinimumHeightOfListRow(topicList, getCount(), convertView);
          }
        }
      }

      // The row's tag must be the ViewHolder set by TopicListLayoutHelper.
      ViewHolder view = (ViewHolder) convertView.getTag();
      view.label.setTextColor(ApplicationDetails.getTopicCellTextColor());
      Topic topic = topicList.getTopics().get(position);
      view.label.setText(topic.getTitle());
      if (UIUtils.isScreenLayoutSizeBig(topicList.getContext())) {
        // Clearing the background first stops a recycled row from keeping the highlight of the
        // previously selected topic.
        convertView.setBackgroundDrawable(null);
        // On big screens the context is cast to TopicListFragmentActivity, and the row at the
        // bundle's selected position is highlighted.
        if (position == ((TopicListFragmentActivity) topicList.getContext()).getBaseBundle().getSelectedTopicPosition()) {
          convertView.setBackgroundColor(Color.parseColor(ApplicationDetails.getListItemSelectorColor()));
        }
      }
      if (ApplicationDetails.hasTopicScreenWithTopicIcons()) {
        view.icon.setVisibility(View.VISIBLE);
        // The icon resource is looked up by the topic's title.
        view.icon.setImageResource(Topic.getTopicIconId(topicList.getContext(), topic.getTitle()));
        if (UIUtils.isScreenLayoutSizeBig(topicList.getContext())) {
          view.icon.getLayoutParams().height = UIUtils.convertDPToPixels(topicList.getContext().getResources().getDisplayMetrics(),
              ApplicationDetails.getTopicListRowIconWidthAndHeight(topicList.getContext()));
          view.icon.getLayoutParams().width = UIUtils.convertDPToPixels(topicList.getContext().getResources().getDisplayMetrics(),
              ApplicationDetails.getTopicListRowIconWidthAndHeight(topicList.getContext()));
        } else {
          view.icon.getLayoutParams().height = UIUtils.convertDPToPixels(topicList.getContext().getResources().getDisplayMetrics(),
              ApplicationDetails.getTopicListRowIconWidthAndHeight(topicList.getContext()));
          view.icon.getLayoutParams().width = UIUtils.convertDPToPixels(topicList.getContext().getResources().getDisplayMetrics(),
              ApplicationDetails.getTopicListRowIconWidthAndHeight(topicList.getContext()));
        }
      }

      if (ApplicationDetails.supportsCustomSubTopicsListHeight()) {
        // Applied on every bind, recycled rows included, after any minimum height set above.
        convertView.setMinimumHeight(UIUtils.convertDPToPixels(topicList.getContext().getResources().getDisplayMetrics(),
            ApplicationDetails.getSubTopicsListHeight(topicList.getContext())));
      }

      if (ApplicationDetails.hasTopicScreenWithDescription() || ApplicationDetails.hasTopicScreenWithDescriptionAndIcon()) {
        view.description.setVisibility(View.VISIBLE);
        view.description.setText(topic.getDescription());

      }
      // A topic with no questions shows a lock instead of progress.
      int questionCountForCurrentTopic = topic.getAllQuestionIds().size();

      if (questionCountForCurrentTopic == 0) {
        ViewGroup.LayoutParams lp = view.progressMeter.getLayoutParams();
        // The adapter fields are updated here too, before the local height and width below shadow
        // them.
        width = lp.width;
        height = lp.height;
        ImageView lockIcon = new ImageView(topicList.getContext());
        int height;
        int width;
        // The lock icon is 50 dp on big screens and 30 dp elsewhere; the margins below are raw
        // pixels.
        if (UIUtils.isScreenLayoutSizeBig(topicList.getContext())) {
          height = UIUtils.convertDPToPixels(topicList.getContext().getResources().getDisplayMetrics(), 50);
          width = UIUtils.convertDPToPixels(topicList.getContext().getResources().getDisplayMetrics(), 50);
        } else {
          height = UIUtils.convertDPToPixels(topicList.getContext().getResources().getDisplayMetrics(), 30);
          width = UIUtils.convertDPToPixels(topicList.getContext().getResources().getDisplayMetrics(), 30);
        }
        // Clearing old children matters because a recycled row may still hold a meter or an
        // earlier lock.
        view.progressMeter.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(height, width);
        layoutParams.setMargins(8, 4, 0, 0);
        lockIcon.setLayoutParams(layoutParams);
        lockIcon.setBackgroundDrawable(AppGraphicUtils.getLockIcon(topicList.getContext()));
        view.progressMeter.setBackgroundDrawable(null);
        view.progressMeter.addView(lockIcon);
      } else {
        // Integer percentage, rounded down: 2 correct out of 3 questions gives 200 / 3 = 66.
        percent = topic.getCorrectQuestionIds().size() * 100 / questionCountForCurrentTopic;
        view.progressMeter.setBackgroundDrawable(AppGraphicUtils.getProgressBack(topicList.getContext()));
        view.progressMeter.removeAllViews();

        // At 0 percent no arc view is added, so only the background and the text show.
        if (percent > 0) {
          ViewGroup.LayoutParams lp = view.progressMeter.getLayoutParams();
          width = lp.width;
          height = lp.height;

          // Created after percent is assigned, so the new meter captures this row's value.
          percentView = new ProgressMeter(topicList.getContext());
          view.progressMeter.removeAllViews();
          view.progressMeter.addView(percentView);
        } else {
          view.progressMeter.removeAllViews();
        }
        // The percentage text is added last, so it is drawn above the arc inside the
        // RelativeLayout.
        view.progressMeter.addView(TopicListLayoutHelper.setUpProgressTextView(topicList.getContext(), percent));
      }

      return (convertView);
    }

  }

  /*
   * Class that helps in remembering the IDs of all required
   * views in the list rows
   */
  public static class ViewHolder {
    public ImageView icon;
    public TextView label;
    /**
     * Container that getView clears and refills with either the lock icon, or the arc and
     * percentage text.
     */
    public RelativeLayout progressMeter;
    public TextView progressText;
    public int position;
    public TextView description;
  }

}
