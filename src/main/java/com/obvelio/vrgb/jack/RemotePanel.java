/*
 * Holds one IR remote page: the layout data of its buttons, one IR payload per preset, and the
 * views, sounds and worker thread it uses. After construction, load reads the stored name and
 * flags and starts the worker, placeButtons lays the buttons over the picture, and reset drops
 * them and stops the worker. Clicks check the licence mode, give feedback and hand the pressed
 * button's payload to a background sender. Drags put a button into a notification slot, and those
 * slot choices live in buttonIndices and are saved through NotificationHelper. expand and collapse
 * show or hide that notification strip while scaling the panel with PanelScaleAnimation.
 */
package com.obvelio.vrgb.jack;

import app.handlers.ActionClickListener;
import app.handlers.ActionRunnable;
import app.handlers.AppDatabaseHelper;
import app.handlers.DialogCloseOrPaymentListener;
import app.handlers.IrBurst;
import app.handlers.IrSequence;
import app.handlers.IrTonePlayer;
import app.handlers.LicenseStore;
import app.handlers.MainActivityCallbacks;
import app.handlers.PermissionRequestClickListener;
import app.handlers.RemoteEntry;
import app.handlers.RemoteTouchListener;
import app.handlers.SoundLoadListener;
import app.handlers.WidgetIconBuilder;
import license.LicenseOptionListener;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.text.method.LinkMovementMethod;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class RemotePanel implements View.OnDragListener, View.OnClickListener {

	public ImageView blasterImage;
	/**
	 * busy is set by a flagged preset pressed while autoOn is set and cleared by the button at
	 * defaultIndices[1]; soundEnabled and soundOn must both be true for the click sound.
	 */
	public boolean busy, autoOn, faved, soundEnabled, soundOn, vibrateEnabled;

	public Context context;
	public DemoFragment.DemoListener demoListener;
	public List<WidgetIconBuilder> icons;
	/**
	 * Per-button percentages indexed like presets: gridX and gridY place each button's centre, and
	 * buttonSizes gives its side as a share of the shown width.
	 */
	public float[] gridY, buttonSizes, gridX;
	/**
	 * One IrSequence per preset, built in the constructor; onClick picks one by the pressed
	 * button's tag.
	 */
	public IrSequence[] payloads;
	public IrBurst[] presets;
	public IrTonePlayer worker;
	public RelativeLayout panel;
	public RemoteFragment.RemoteListener itemListener;
	public SoundPool soundPool;
	public TransitionDrawable transition;
	public Vibrator vibrator = null;
	public final String title;
	public String name;
	public ArrayList<ImageButton> buttons;
	public ArrayList<RelativeLayout> slots;
	public boolean[] presetFlags;

	/**
	 * buttonIndices maps notification slot to panel button index, with 99 for an empty slot; it is
	 * null until assigned and empty after collapse, and savedIndices is a copy of the indices
	 * given to the constructor.
	 */
	public int[] buttonIndices, defaultIndices, savedIndices;

	/**
	 * size is the preset count and so the number of buttons placeButtons creates; buttonCount is
	 * the number of notification slots.
	 */
	public int buttonCount, index, pictureRes, size, soundId;

	public long lastPressTime = 0;

	/**
	 * onClick clamps this into 60000..200000 before each licensed send, so the starting 315000
	 * becomes 200000 on the first one.
	 */
	public long holdDelayMillis = 315000;

	public RemotePanel(int index, String title, int pictureRes, ArrayList<WidgetIconBuilder> icons, float[] buttonSizes,
					   float[] gridX, float[] gridY, IrBurst[] presets, boolean[] presetFlags,
					   int[] defaultIndices, int[] lastIndices) {
		// Six notification slots below API 31 and five from API 31 on.
		this.buttonCount = (Build.VERSION.SDK_INT < 31) ? 6 : 5;
		this.title = title;
		this.pictureRes = pictureRes;
		this.icons = icons;
		this.buttonSizes = buttonSizes;
		this.gridX = gridX;
		this.gridY = gridY;
		this.presets = presets;
		this.presetFlags = presetFlags;
		this.busy = false;
		this.defaultIndices = defaultIndices;
		this.index = index;
		buttons = new ArrayList<>();
		slots = new ArrayList<>();
		// presets sets the button count; icons, buttonSizes, gridX, gridY and presetFlags need at
		// least this many entries, or placeButtons and onClick go out of range.
		size = this.presets.length;
		payloads = new IrSequence[size];
		vibrateEnabled = false;
		soundOn = false;
		// Cloned so that changing savedIndices leaves the caller's array untouched.
		savedIndices = lastIndices.clone();
		// 99 marks an empty notification slot
		if (Build.VERSION.SDK_INT >= 31) savedIndices[4] = 99;
		for (int i = 0; i < size; i++)
			payloads[i] = new IrSequence(this.presets[i]);
	}

	/**
	 * With active the identity matrix leaves colours unchanged. Otherwise red, green and blue each
	 * become a third of their sum plus 10, and alpha is kept: pure red 255 becomes about 94 in
	 * every channel. The filter goes on the drawable object, so any other view showing that same
	 * object changes too. The view must have a drawable.
	 */
	public static void setGrayscale(ImageView iv, boolean active) {
		final ColorMatrix matrix = new ColorMatrix();
		final ColorMatrixColorFilter colorFilterNormal = new ColorMatrixColorFilter(matrix);
		final ColorMatrixColorFilter colorFilterGray = new ColorMatrixColorFilter(new float[]{
				0.33f, 0.33f, 0.33f, 0, 10, 0.33f, 0.33f, 0.33f, 0, 10, 0.33f, 0.33f, 0.33f, 0, 10, 0, 0, 0, 1, 0
		});
		Drawable toHide = iv.getDrawable();
		toHide.setColorFilter(active ? colorFilterNormal : colorFilterGray);
	}

	/**
	 * Drops the old button and slot lists without removing their views from panel, so clicks are
	 * ignored until placeButtons refills them. If load has run, this releases the worker's track,
	 * enqueues null and joins the worker thread. An interrupt ends the wait early.
	 */
	public final void reset() {
		this.buttons = null;
		this.buttons = new ArrayList<>();
		this.slots = null;
		this.slots = new ArrayList<>();
		if (worker != null) {
			worker.track.release();
			worker.enqueueSequence(null);
			try {
				worker.join();
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Takes the stored name and state of this remote, then sets up its vibrator, its sound pool
	 * (there is no click sound among the resources yet, so nothing is loaded and soundEnabled stays
	 * false) and its IR worker, which reset() stops.
	 */
	public final void load(Context ctx) {
		context = ctx;
		// Looks up the stored entry by this panel's index; autoOn and faved are stored as 1 for
		// true, and any other value reads as false.
		RemoteEntry e = new AppDatabaseHelper(ctx).getRemoteById(index);
		name = e.name;
		autoOn = e.autoOn == 1;
		faved = e.faved == 1;
		vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
		// At most one stream plays at a time.
		soundPool = new SoundPool.Builder().setMaxStreams(1).build();
		soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
		worker = new IrTonePlayer(ctx.getApplicationContext());
		// worker is overwritten on each load, so reset must run before load is called again.
		worker.start();
	}

	/**
	 * Lays one slot per button over the picture, where fitCenter shows its drawable: a square of
	 * buttonSizes[i] percent of the shown width, centred at gridX[i] and gridY[i] percent of
	 * the shown width and height. Child 0 of a slot is the icon and child 1 the ImageButton whose
	 * tag is i. The slots go into panel, the picture's parent; the caller adds the listeners.
	 */
	public final void placeButtons(ImageView picture) {
		Drawable drawable = picture.getDrawable();
		int width = picture.getWidth(), height = picture.getHeight();
		// fitCenter scale is the smaller ratio, so the whole drawable fits: a 1000x500 view with a
		// 500x500 drawable gives min(2, 1) = 1, a 500x500 shown area and left = getLeft() + 250.
		// The picture must be laid out first; a width of 0 gives scale 0 and slots of 0 pixels.
		float scale = Math.min((float) width / drawable.getIntrinsicWidth(), (float) height / drawable.getIntrinsicHeight());
		float shownWidth = drawable.getIntrinsicWidth() * scale, shownHeight = drawable.getIntrinsicHeight() * scale;
		float left = picture.getLeft() + (width - shownWidth) / 2f, top = picture.getTop() + (height - shownHeight) / 2f;
		for (int i = 0; i < size; i++) {
			// Example: buttonSizes[i] 10 and shownWidth 500 give d = 50; with gridX[i] 20 the left
			// margin is left + 100 - 25.
			int d = Math.round(buttonSizes[i] / 100f * shownWidth);
			RelativeLayout slot = new RelativeLayout(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(d, d);
			params.leftMargin = Math.round(left + gridX[i] / 100f * shownWidth - d / 2f);
			params.topMargin = Math.round(top + gridY[i] / 100f * shownHeight - d / 2f);
			ImageView icon = new ImageView(context);
			icons.get(i).applyToImageView(context, icon, d);
			slot.addView(icon, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			ImageButton button = new ImageButton(context);
			button.setBackground(null);
			button.setScaleType(ImageView.ScaleType.FIT_XY);
			button.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.button_remote_shadow));
			button.setTag(i);
			slot.addView(button, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			// slots and buttons keep preset order, so slots.get(i) holds button i; collapse,
			// expand and onDrag index slots this way.
			panel.addView(slot, params);
			slots.add(slot);
			buttons.add(button);
		}
	}

	/**
	 * Empties the notification strip. Each panel button that had a slot gets its plain shadow
	 * back, buttonIndices becomes empty, the saved choice is cleared by passing null, and every
	 * strip icon and mask is hidden. The panel grows back only if it is shrunk, scaling up by 1 -
	 * scaleY and moving down by variation over 400 ms while the strip fades out.
	 */
	public final void collapse(float variation, int size, View notificationLayout) {

		// Null or empty buttonIndices skip the restore; otherwise it must hold at least
		// buttonCount entries.
		if (buttonIndices != null && buttonIndices.length > 0) {
			for (int i = 0; i < buttonCount; i++)
				if (buttonIndices[i] == 99) continue;
				else
					((ImageButton) slots.get(buttonIndices[i]).getChildAt(1)).setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.button_remote_shadow));
		}
		buttonIndices = new int[0];
		NotificationHelper.saveButtons(context, this, null);
		// The strip's child 0 has a LinearLayout at child 1, whose child i is slot i, holding the
		// icon at child 0 and the mask at child 1.
		for (int i = 0; i < buttonCount; i++) {
			((ImageView) ((RelativeLayout) ((LinearLayout) ((RelativeLayout) ((RelativeLayout) notificationLayout).getChildAt(0)).
					getChildAt(1)).getChildAt(i)).getChildAt(0)).setImageDrawable(null);
			((ImageView) ((RelativeLayout) ((LinearLayout) ((RelativeLayout) ((RelativeLayout) notificationLayout).getChildAt(0)).
					getChildAt(1)).getChildAt(i)).getChildAt(1)).setVisibility(View.INVISIBLE);
		}

		// Example: scaleY 0.8 gives a delta of 0.2, so the panel ends at scale 1.
		if (panel.getScaleY() < 1f) {
			Animation scaleAnimation = new PanelScaleAnimation(1f - panel.getScaleY(), -variation, size, panel);
			scaleAnimation.setDuration(400);
			panel.startAnimation(scaleAnimation);
			AlphaAnimation alpha = new AlphaAnimation(1f, 0f);

			alpha.setDuration(400);
			alpha.setFillAfter(true);
			notificationLayout.startAnimation(alpha);
		}
	}

	/**
	 * Fills the strip from buttonIndices, which must hold at least buttonCount entries. For each
	 * used slot the matching panel icon is drawn at the width of the first strip button, its mask
	 * is shown and made touchable, and the panel button gets the notification mask. With duration
	 * above 0 the panel shrinks by 0.2 and moves up over that time. Otherwise it jumps to 0.8
	 * scale and the fade alone runs 400 ms.
	 */
	public final void expand(float variation, int size, int duration, View notificationLayout) {

		for (int i = 0; i < buttonCount; i++)
			if (buttonIndices[i] == 99) continue;
			else {
				ImageView icon = ((ImageView) ((RelativeLayout) ((LinearLayout)
						((RelativeLayout) ((RelativeLayout) notificationLayout).
								getChildAt(0)).getChildAt(1)).getChildAt(i)).getChildAt(0));

				icons.get(buttonIndices[i]).applyToImageView(context, icon,
						notificationLayout.findViewById(R.id.notificationLayout_button_1).getWidth());
				ImageView mask = ((ImageView) ((RelativeLayout) ((LinearLayout) ((RelativeLayout) (
						(RelativeLayout) notificationLayout).getChildAt(0)).getChildAt(1)).getChildAt(i)).getChildAt(1));
				mask.setVisibility(View.VISIBLE);
				mask.setOnTouchListener(new RemoteTouchListener(this));

				((ImageButton) slots.get(buttonIndices[i]).getChildAt(1)).setImageDrawable(AppCompatResources.getDrawable(
						context, R.drawable.button_remote_mask_notifications));
			}
		// The view is made opaque; the fade then runs from 0 to 1 and, with fillAfter, stays at 1.
		notificationLayout.setAlpha(1F);
		Animation alpha = new AlphaAnimation(0f, 1f);

		if (duration > 0) {
			Animation scaleAnimation = new PanelScaleAnimation(-0.2F, variation, size, panel);
			scaleAnimation.setDuration(duration);

			panel.startAnimation(scaleAnimation);
			alpha.setDuration(duration);
		}
		else {
			panel.setScaleX(0.8f);
			panel.setScaleY(0.8f);
			// Same end position as the animation: with variation 40 and size 1000, y moves up 40 +
			// 0.2 * 500 = 140.
			panel.setY(panel.getY() - variation - 0.2f * (size/2f) );
			alpha.setDuration(400);
		}
		alpha.setFillAfter(true);
		notificationLayout.startAnimation(alpha);
	}

	@Override
	public final void onClick(View v) {
		// Empty after reset, so presses do nothing until placeButtons runs again.
		if (buttons == null || buttons.isEmpty()) return;
		if (vibrator != null && vibrator.hasVibrator() && vibrateEnabled) {
			// 50 ms when both modeFlag and licensed are true, otherwise 250 ms.
			if (SkinRegistry.modeFlag & SkinRegistry.licensed) vibrator.vibrate(50L);
			else vibrator.vibrate(250L);
		}
		if (itemListener != null) {
			// itemListener must be a MainActivityCallbacks whose owner is a RemoteFragment, or
			// these casts throw.
			Fragment fragment = (RemoteFragment) ((MainActivityCallbacks) itemListener).owner;
			if (fragment.getActivity() != null) {
				activityMain main = (activityMain) fragment.getActivity();
				// Mode 1 shows the payment snackbar and mode 4 the licence dialog; any other mode
				// shows the no-jack warning when isWiredHeadsetOn is false. None of these stop the
				// send below, which depends only on modeFlag and licensed.
				int licenseState = SkinRegistry.mode;
				if (licenseState == 1) {
					main.showActionSnackbar(R.string.mustPay_text, R.string.mustPay_actionText, R.color.snackbarMustPay,
							R.string.infoMustPayTitle, R.string.infoMustPayText, R.string.infoMustPayButton,
							new DialogCloseOrPaymentListener(main, 1));
				} else if (licenseState == 4) {
					AlertDialog dialog = new AlertDialog.Builder(main).create();
					View dialogView = main.getLayoutInflater().inflate(R.layout.get_license_dialog, null);
					dialogView.findViewById(R.id.license_frame_1).setOnClickListener(new LicenseOptionListener(main, 1, dialog));
					dialogView.findViewById(R.id.license_frame_2).setOnClickListener(new ActionClickListener(main, dialog, dialogView, 2));
					((TextView) dialogView.findViewById(R.id.link_view_1))
							.setMovementMethod(LinkMovementMethod.getInstance());
					// The storage-permission row shows only when useMediaStore is false; if
					// permission is already held its text changes, but it stays clickable.
					if (!LicenseStore.useMediaStore) {
						dialogView.findViewById(R.id.license_permFiles).setOnClickListener(new PermissionRequestClickListener(main, dialogView));
						if (main.favoritesHelper.hasStoragePermission()) {
							((TextView) dialogView.findViewById(R.id.license_permFiles))
									.setText(R.string.intro_permsAllowed);
						}
					} else dialogView.findViewById(R.id.license_permFiles).setVisibility(View.GONE);
					// attach the license view to the dialog
					dialog.setView(dialogView);
					dialog.show();
				} else if (!((AudioManager) main.getSystemService(Context.AUDIO_SERVICE)).isWiredHeadsetOn()) {
					main.showActionSnackbar(R.string.snackbar_NoJack_text, R.string.snackbar_NoJack_actionText,
							R.color.snackbarWarning, R.string.popup_NoJackTitle, R.string.popup_NoJackText,
							R.string.popup_NoJackButton, null);
				}
			}
		}
		if (SkinRegistry.modeFlag & SkinRegistry.licensed) {
			// The tag set in placeButtons, used as the index into payloads and presetFlags.
			int count = (int) v.getTag();
			holdDelayMillis = Math.max(holdDelayMillis, 60000);
			holdDelayMillis = Math.min(holdDelayMillis, 200000);

			if (soundOn && soundEnabled) soundPool.play(soundId, 1, 1, 1, 0, 1);

			blasterImage.setAlpha(1f);
			// A new TransitionDrawable is made on each press; the reverse posted below reads the
			// transition field when it runs, so it acts on whichever drawable is current at that
			// time.
			transition = (TransitionDrawable) AppCompatResources.getDrawable(context, R.drawable.blaster_transition_up);
			blasterImage.setImageDrawable(transition);
			transition.startTransition(50);

			Handler localHandler = new Handler();
			Runnable transitionReverse = () -> transition.reverseTransition(100);
			localHandler.postDelayed(transitionReverse, 50);

			IrSequence payload = payloads[count];
			// Both branches send. A flagged preset pressed while auto-on is set marks the panel busy;
			// pressing the button at defaultIndices[1] clears it. Sending goes through AsyncTask
			// so the UI thread does not wait on the worker, and through ActionRunnable 1, which
			// spaces the sends.
			if (autoOn && presetFlags[count] && !busy) {
				busy = true;
				AsyncTask.execute(new ActionRunnable(this, 1, payload));
			} else {
				AsyncTask.execute(new ActionRunnable(this, 1, payload));
				if (count == defaultIndices[1]) busy = false;
			}
		}
	}

	@Override
	public final boolean onDrag(View v, DragEvent e) {
		final int action = e.getAction();
		switch (action) {
			case DragEvent.ACTION_DRAG_ENTERED:
				break;
			case DragEvent.ACTION_DRAG_LOCATION:
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;

			case DragEvent.ACTION_DROP:
				// Tag and clip label must both parse as integers, or parseInt throws
				// NumberFormatException.
				int dest = Integer.parseInt(v.getTag().toString());
				int source = Integer.parseInt(e.getClipDescription().getLabel().toString());

				// The mapping changes and is saved only when buttonIndices has exactly 6 entries
				// and dest is below buttonCount; the icon is drawn either way. Example: with
				// buttonIndices {3, 99, ...}, dropping button 7 on slot 0 gives button 3 its
				// shadow back and saves 7 in slot 0.
				if (buttonIndices != null && buttonIndices.length == 6) if (dest < buttonCount) {
					if (buttonIndices[dest] == 99) ;
					else
						((ImageButton) slots.get(buttonIndices[dest]).getChildAt(1)).setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.button_remote_shadow));
					buttonIndices[dest] = source;
					NotificationHelper.saveButtons(context, this, buttonIndices);
				}

				RelativeLayout target = ((RelativeLayout) v);

				icons.get(source).applyToImageView(context,
						(ImageView) target.getChildAt(0), v.getWidth());
				target.getChildAt(1).setVisibility(View.VISIBLE);
				target.getChildAt(1).setOnTouchListener(new RemoteTouchListener(this));

				v.invalidate();

				((ImageButton) slots.get(source).getChildAt(1)).setImageDrawable(AppCompatResources.getDrawable(context,
						R.drawable.button_remote_mask_notifications));

				// demoListener must be set before any drop, or this throws.
				demoListener.onHintEvent(6);
		}

		// Returning true for every event keeps this view receiving the drag.
		return true;
	}

	public final int getIndex() {
		return index;
	}

	/**
	 * Scales the panel evenly and moves it vertically over time t from 0 to 1. The scale is
	 * startScale + scaleDelta * t and y is startY - offset * t + span / 2 * scaleDelta * t.
	 * Example: scaleDelta -0.2, offset 40 and span 1000 end at y = startY - 40 - 100.
	 */
	public static final class PanelScaleAnimation extends Animation {
		public float scaleDelta;
		public float startScale;
		public float startY;
		public float offset;
		public int span;
		public View panel;

		public PanelScaleAnimation(float scaleDelta, float offset, int span, RelativeLayout panel) {
			this.panel = panel;
			this.scaleDelta = scaleDelta;
			this.offset = offset;
			this.span = span;
			// Start scale and y are read here, so build the animation just before starting it.
			startScale = panel.getScaleY();
			startY = panel.getY();
		}

		@Override
		public final boolean willChangeBounds() {
			return true;
		}

		@Override
		public final void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
		}

		@Override
		public final void applyTransformation(float interpolatedTime, Transformation t) {
			final float newScale = startScale + scaleDelta * interpolatedTime;
			final float newY = startY - offset * interpolatedTime;
			// newX holds the vertical position that setY receives.
			final float newX = newY + span / 2f * (scaleDelta * interpolatedTime);
			this.panel.setScaleX(newScale);
			this.panel.setScaleY(newScale);
			this.panel.setY(newX);
			// Scale and y are set on the view each frame instead of through t, so the final values
			// stay after the animation ends.
			this.panel.requestLayout();
		}

	}
}
