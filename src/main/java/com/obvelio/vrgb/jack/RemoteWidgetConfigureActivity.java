/*
 * Hosts the setup screens for one widget instance. It reads the widget id from the launching
 * intent and loads that widget's saved grid from shared preferences into sizeMap, where the layout
 * fragment records dropped items. The grid holds two maps keyed by an encoded cell, and serialize
 * and parse turn it into text and back. Tapping a size tile stores its zero-based column and row
 * and animates a frame to that size.
 */
package com.obvelio.vrgb.jack;

import android.animation.ValueAnimator;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;

import java.util.HashMap;

import listeners.HeightUpdateListener;
import listeners.WidthUpdateListener;

public class RemoteWidgetConfigureActivity extends FragmentActivity {
    public static final int DEFAULT_PAGE = 0;
    public RemoteWidgetConfigureActivity.WidgetGrid sizeMap = new RemoteWidgetConfigureActivity.WidgetGrid(); // Map: cell -> page ; Map: cell -> button id

    /**
     * Stays INVALID_APPWIDGET_ID when the intent carries no widget id, which makes onCreate finish
     * at once.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * Reads the text under "appwidget_" plus the id. With nothing stored it returns an empty grid;
     * otherwise it returns parse's result, which is null unless the text splits into exactly two
     * parts at '/'.
     */
    public static RemoteWidgetConfigureActivity.WidgetGrid loadSizeMap(Context context, int widgetId){
        SharedPreferences prefs = context.getSharedPreferences("com.obvelio.vrgb.jack.RemoteWidget", Context.MODE_PRIVATE);
        String prefName = "appwidget_" + widgetId;
        String mapText = prefs.getString(prefName, null);
        if (mapText != null) {
            return RemoteWidgetConfigureActivity.WidgetGrid.parse(mapText);
        }
        return new RemoteWidgetConfigureActivity.WidgetGrid();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(android.os.Build.VERSION.SDK_INT < 23){
            this.getWindow().setStatusBarColor(Color.BLACK);
        }

        // Set first so that leaving before any other result reports a cancelled setup to the
        // widget host.
        this.setResult(RESULT_CANCELED);

        LayoutInflater inflater = getLayoutInflater();
        View rootView = inflater.inflate(R.layout.remote_widget_configure, null, false);
        // The nav host has to be found below one of the root's children
        View navHostView = null;
        if (rootView instanceof ViewGroup) {
            ViewGroup rootGroup = (ViewGroup) rootView;
            int childCount = rootGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View found = rootGroup.getChildAt(i).findViewById(R.id.nav_host_fragment_widget);
                if (found != null) {
                    navHostView = found;
                    break;
                }
            }
        }
        FragmentContainerView navHostFragment = (FragmentContainerView) navHostView;
        // If no child contains the nav host, creation stops here, before any content is set, with
        // an exception naming the missing resource.
        if (navHostFragment == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.nav_host_fragment_widget);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((ConstraintLayout) rootView);

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        intent.getAction();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        // Seeds the size selection from the saved grid. For example, a stored key 23 gives
        // columnIndex 23/10 = 2 and rowIndex 23 % 10 = 3; each is the largest over all keys on its
        // own.
        this.sizeMap = RemoteWidgetConfigureActivity.loadSizeMap(this, appWidgetId);
        columnIndex = sizeMap.getMaxRowIndex();
        rowIndex = sizeMap.getMaxColumnIndex();

        if(android.os.Build.VERSION.SDK_INT > 22)
            this.getWindow().setStatusBarColor(getColor(R.color.background));
        else
            this.getWindow().setStatusBarColor(Color.BLACK);

    }

    public int columnIndex = 0;
    public int rowIndex = 0;
    public int pageIndex = 0;
    public void widgetButtonSizeHandler(View view){
        // The tapped tile must sit directly in a TableRow inside a TableLayout, or these casts
        // fail.
        columnIndex = ((TableRow) view.getParent()).indexOfChild(view);
        rowIndex = ((TableLayout) view.getParent().getParent()).indexOfChild((TableRow) view.getParent());

        // One tile step is the tile width plus its margin on both sides, e.g. 100 px with an 8 px
        // margin gives 116.
        float size = view.getWidth() + 2*getResources().getDimension(R.dimen.widgetSetup_sizeTiles_margin);
        View sizeFrame = findViewById(R.id.widgetSetupSize_frame);

        // Both axes animate over 250 ms from the frame's measured size to one step per tile. With
        // the numbers above, column index 2 and row index 1 give 348 by 232, labelled "3 x 2".
        ValueAnimator heightAnimator = ValueAnimator.ofInt(sizeFrame.getMeasuredHeight(), Math.round(size * (rowIndex +1)));
        heightAnimator.addUpdateListener(new HeightUpdateListener(1, sizeFrame));
        heightAnimator.setDuration(250).start();

        ValueAnimator widthAnimator = ValueAnimator.ofInt(sizeFrame.getMeasuredWidth(), Math.round(size * (columnIndex +1)));
        widthAnimator.addUpdateListener(new WidthUpdateListener(1, sizeFrame));
        widthAnimator.setDuration(250).start();

        ((AppCompatTextView) findViewById(R.id.widgetSetupSize_sizeText)).setText((columnIndex +1) + " x " + (rowIndex +1));
    }

    public static final class WidgetGrid{
        public HashMap<Integer, Integer> pageByCell = new HashMap<Integer, Integer>();
        public HashMap<Integer, Integer> itemByCell = new HashMap<Integer, Integer>();

        public WidgetGrid(HashMap<Integer, Integer> pageByCell, HashMap<Integer, Integer> widgetByCell) {
            this.pageByCell = pageByCell;
            this.itemByCell = widgetByCell;
        }
        public WidgetGrid() {
        }

        public static String serialize(RemoteWidgetConfigureActivity.WidgetGrid grid) {
            return grid.pageByCell.toString()+"/"+grid.itemByCell.toString();
        }
        /**
         * Strips braces and spaces, then splits each half on ',' and '='. Half-empty pairs, such
         * as the one left by an empty map's {}, are skipped, while non-numeric text throws
         * NumberFormatException.
         */
        public static RemoteWidgetConfigureActivity.WidgetGrid parse(String asString) {
            String[] _strings;
            _strings = asString.split("/");
            if(_strings.length == 2){
                //2 Maps
                RemoteWidgetConfigureActivity.WidgetGrid result = new RemoteWidgetConfigureActivity.WidgetGrid();
                String _firstMap = _strings[0].replace("{","").replace("}","").replace(" ","");
                String _secondMap = _strings[1].replace("{","").replace("}","").replace(" ","");
                String[] pageMapPairs = _firstMap.split(",");
                for(String pair : pageMapPairs){
                    String[] _keyVal = pair.split("=");
                    if(_keyVal.length < 2 || _keyVal[0].isEmpty() || _keyVal[1].isEmpty())
                        continue;
                    result.pageByCell.put(Integer.valueOf(_keyVal[0]), Integer.valueOf(_keyVal[1]));
                }
                String[] itemMapPairs = _secondMap.split(",");
                for(String pair : itemMapPairs){
                    String[] _keyVal = pair.split("=");
                    if(_keyVal.length < 2 || _keyVal[0].isEmpty() || _keyVal[1].isEmpty())
                        continue;
                    result.itemByCell.put(Integer.valueOf(_keyVal[0]), Integer.valueOf(_keyVal[1]));
                }
                return result;
            }
            return null;
        }



        /**
         * Joins the decimal digits of column then row, so column 2 row 3 gives 23 and column 0 row
         * 3 gives 3. The /10 and %10 split below recovers the pair only while the row is one
         * digit.
         */
        public static int encodeKey(int columnnId, int rowId) {
            return Integer.parseInt(""+columnnId + Integer.toString(rowId));
        }

        /**
         * Largest key / 10 over pageByCell, the column part of the encoded keys, or 0 when the map
         * is empty.
         */
        public final int getMaxRowIndex() {
            int max = 0;
            Double rawRow;
            for(int value : pageByCell.keySet()){
                rawRow = Math.floor(value/10);
                max = Math.max(max, rawRow.intValue());
            }
            return max;
        }
        /**
         * Largest key % 10 over pageByCell, the row digit, or 0 when the map is empty.
         */
        public final int getMaxColumnIndex() {
            int max = 0;
            for(int value : pageByCell.keySet()){
                max = Math.max(max, (value % 10));
            }
            return max;
        }

    }

}
