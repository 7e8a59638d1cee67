/*
 * Builds a fixed list of remote-control skins from hard-coded per-button arrays. It then makes
 * sure the app database holds a row for each skin's index, and caches which skins count as
 * enabled. init must run first: it loads IrCodes before any block reads its fields, appends 23
 * panels to skins in block order, inserts rows that do not exist yet, and only then fills allIds,
 * enabledIds and cachedSkins. The lookup methods share these static lists; some fill a null list
 * on demand, while applyAutoOn and indexOfAllId rely on init having run. Positions in skins differ
 * from the skinId values the blocks pass in, so getSkin and getSkinAt take positions, while
 * indexOfSkinId and indexOfAllId turn an index value into a position.
 */
package com.obvelio.vrgb.jack;

import app.handlers.AppDatabaseHelper;
import app.handlers.IrBurst;
import app.handlers.IrCodes;
import app.handlers.RemoteEntry;
import app.handlers.WidgetIconBuilder;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import java.util.ArrayList;

/**
 * Registry of all remote skins and of the ids of the enabled ones.
 */
public abstract class SkinRegistry {

    /**
     * Every panel built by init, in block order rather than id order. By skinId the positions hold
     * 1, 2, 3, 4, 8, 9, 10, 5, 6, then 11 through 24, so position 4 is the panel built with skinId
     * 8. After init it holds 23 panels, and no block uses skinId 7. Each getter loops over this
     * list by position, so any list built from it follows the same order.
     */
    public static ArrayList<RemotePanel> skins;
    /**
     * Snapshot of the panels whose index is in enabledIds, kept in skins order and read by
     * getSkinAt. Only init and the null branch of getSkinAt assign it, so it keeps its contents
     * when applyAutoOn or other database writes change which rows are faved.
     */
    public static ArrayList<RemotePanel> cachedSkins;
    /**
     * Index values of the panels whose database row has faved equal to 1, in skins order.
     * getEnabledSkinIds falls back to the first panel when nothing is faved, so the list is never
     * empty once it is set. init fills it, and getEnabledSkins or indexOfSkinId fill it on first
     * use if it is still null.
     */
    public static ArrayList<Integer> enabledIds;
    /**
     * Index value of every panel, in skins order, so allIds.get(p) comes from skins.get(p).
     * applyAutoOn and indexOfAllId read it with no null check, so both need init to have finished
     * first.
     */
    public static ArrayList<Integer> allIds;
    /**
     * Helper built once by init from the Context it is given. The seeding loop inserts rows
     * through it, getEnabledSkinIds reads a row per panel through it, and applyAutoOn writes
     * through it.
     */
    public static AppDatabaseHelper database;
    /**
     * Starts false, which agrees with the starting mode of 4. setMode is the only method here that
     * changes it, and a mode outside 0 to 4 leaves it as it was.
     */
    public static boolean modeFlag;
    public static boolean licensed;
    public static boolean licenseChecked;
    public static boolean fullVersion, trialActive;
    /**
     * Set only as the very last step of init. A run that throws partway, for instance from
     * Color.parseColor or a database call, leaves it false, so the next call rebuilds every list
     * from scratch.
     */
    public static boolean initialized;
    /**
     * Last value given to setMode, or 4 before any call. Any int is stored, not only the five
     * values the switch handles.
     */
    public static int mode = 4;

    /**
     * Runs once per process. The steps run in a fixed order: IrCodes fields are loaded, each skin
     * block builds its parallel arrays and icon list and appends a RemotePanel, database rows are
     * seeded, and the three cached lists are computed. The order matters because the seeding loop
     * walks the finished skins list. getEnabledSkinIds must also find a row for every panel, and
     * getEnabledSkins reuses the enabledIds value set just before it.
     */
    public static void init(Context context) {
        // This guard makes repeat calls cheap and harmless. A second call keeps the first run's
        // lists and database helper, even when it passes a different Context.
        if (initialized) return;
        // A new list is created on every full run. A run that follows a failed one therefore
        // starts empty instead of appending a second copy of the earlier panels.
        skins = new ArrayList<>();
        // Built before the skin blocks, although none of them touches it. The seeding loop after
        // the blocks and every database-backed getter use this one static helper.
        database = new AppDatabaseHelper(context);

        // This runs before any IrCodes field is read in the skin blocks below.
        IrCodes.load();

		/* iDual Max :: 0001 */
        {
            // Twenty-six flags: positions 0 to 3 are false and 4 to 25 are true. buttonSize,
            // gridX, gridY, irSet and icons in this block each hold 26 entries as well, and all
            // six go into the RemotePanel constructor together.
            final boolean[] isRealMask = new boolean[]{false, false, false, false, true, true, true, true, true, true, true, true, true, true,
                    true, true, true, true, true, true, true, true, true, true, true, true};
            // Every entry is 16.31 except positions 20, 21, 24 and 25, which are 15.52. Those are
            // the same four positions at which icons uses the constructor taking a float and three
            // ints.
            final float[] buttonSize = new float[]{16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f,
                    16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 15.52f, 15.52f, 16.31f,
                    16.31f, 15.52f, 15.52f};
            // Columns mostly repeat 20.25, 40.13, 60.01 and 79.89. However, positions 1 to 3 have
            // nothing at 40.13, positions 21 to 24 use 40.85 and 59.28 in place of 40.13 and
            // 60.01, and positions 20 and 25 sit at 50.07.
            final float[] gridX = new float[]{79.89f, 20.25f, 60.01f, 79.89f, 20.25f, 40.13f, 60.01f, 79.89f, 20.25f, 40.13f, 60.01f,
                    79.89f, 20.25f, 40.13f, 60.01f, 79.89f, 20.25f, 40.13f, 60.01f, 79.89f, 50.07f, 20.25f, 40.85f,
                    59.28f, 79.89f, 50.07f};
            // Grouped by value: 0 at 9.15, 1 to 3 at 18.31, 4 to 7 at 27.44, 8 to 11 at 36.59, 12
            // to 15 at 45.73, 16 to 19 at 54.88, 20 at 63.5, 21 to 24 at 77.05 and 25 at 90.61.
            // Traced with gridX, position 21 is at (20.25, 77.05) and position 25 at (50.07,
            // 90.61).
            final float[] gridY = new float[]{9.15f, 18.31f, 18.31f, 18.31f, 27.44f, 27.44f, 27.44f, 27.44f, 36.59f, 36.59f, 36.59f,
                    36.59f, 45.73f, 45.73f, 45.73f, 45.73f, 54.88f, 54.88f, 54.88f, 54.88f, 63.5f, 77.05f, 77.05f,
                    77.05f, 77.05f, 90.61f};
            // Each element is whatever the named IrCodes field held when this line ran, which is
            // after IrCodes.load. Reassigning an IrCodes field later does not change this array;
            // only changes to the burst object itself reach it. Every field that skins 2 and 3
            // read also appears in this set of 26.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.d, IrCodes.g, IrCodes.f, IrCodes.e,
                    IrCodes.A, IrCodes.z, IrCodes.y, IrCodes.x, IrCodes.w, IrCodes.v, IrCodes.u, IrCodes.t,
                    IrCodes.s, IrCodes.r, IrCodes.q, IrCodes.p, IrCodes.l, IrCodes.m, IrCodes.n, IrCodes.o,
                    IrCodes.h, IrCodes.j, IrCodes.B, IrCodes.C, IrCodes.k, IrCodes.i
            };

            // A fresh list for this block alone. Drawables remote_button_id1 to id20 fill
            // positions 0 to 19. The float-and-three-int form fills 20, 21, 24 and 25, and id23
            // and id24 fill 22 and 23.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id8));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id9));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id10));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id11));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id12));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id13));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id14));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id15));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id16));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id17));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id18));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id19));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id20));
            // This is the first of the four calls with a float first argument. All four pass 0.0f,
            // and their positions line up with the 15.52 sizes above.
            icons.add(new WidgetIconBuilder(0.0f, 241, 28, 26));
            icons.add(new WidgetIconBuilder(0.0f, 15, 19, 241));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id23));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id24));
            icons.add(new WidgetIconBuilder(0.0f, 237, 174, 13));
            icons.add(new WidgetIconBuilder(0.0f, 82, 233, 6));

            // Passed as the constructor's first argument. This block is position 0 in skins, which
            // is the panel getEnabledSkinIds falls back to when no row is faved.
            int skinId = 1;
            String name = "iDual Max";
            int layoutRes = R.drawable.remote_skin_idual_max;
            // Skins 1, 2 and 3 pass the same groupLayout and headerOrder contents. Each block
            // still builds its own arrays, so no two panels share one array object.
            int groupLayout[] = new int[]{0, 3};
            // In every block headerOrder has six entries and ends in 99, while groupLayout has
            // two. The other values differ from skin to skin.
            int headerOrder[] = new int[]{0, 3, 1, 2, 6, 99};

            // The arrays and the icons list go to the constructor as they are, with no copy made
            // here. Only the IrBurst objects and drawable ids repeat across blocks.
            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            // Appending here fixes this panel at position 0. The next block lands at position 1,
            // and so on in block order.
            skins.add(skin);
        }


		/* iDual Jedi :: 0002 */
        {
            // Seventeen flags, with false at 0 to 3 and true after. Every array and the icons list
            // in this block hold 17 entries.
            final boolean[] isRealMask = new boolean[]{false, false, false, false, true, true, true, true, true, true, true, true, true, true,
                    true, true, true};
            // All 17 entries are 16.31, the larger of the two sizes used in skin 1.
            final float[] buttonSize = new float[]{16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f,
                    16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f};
            // Positions 0 to 8 repeat skin 1's first nine gridX values. From position 8 on, the
            // columns run 20.25, 50.07, 79.89, then 29.46, 50.07, 70.67, then 20.25, 50.06, 79.89.
            final float[] gridX = new float[]{79.89f, 20.25f, 60.01f, 79.89f, 20.25f, 40.13f, 60.01f, 79.89f, 20.25f, 50.07f, 79.89f,
                    29.46f, 50.07f, 70.67f, 20.25f, 50.06f, 79.89f};
            // Grouped by value: 0 at 11.42, 1 to 3 at 23.11, 4 to 7 at 34.8, 8 to 10 at 46.5, 11
            // to 13 at 58.19 and 14 to 16 at 69.88. So from position 8 on, the buttons come in
            // rows of three, not four.
            final float[] gridY = new float[]{11.42f, 23.11f, 23.11f, 23.11f, 34.8f, 34.8f, 34.8f, 34.8f, 46.5f, 46.5f, 46.5f, 58.19f,
                    58.19f, 58.19f, 69.88f, 69.88f, 69.88f};
            // Most bursts here also appear in skin 1, so changing one of those IrCodes fields changes
            // both skins.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.d, IrCodes.g, IrCodes.f, IrCodes.e,
                    IrCodes.A, IrCodes.z, IrCodes.y, IrCodes.w, IrCodes.o,
                    IrCodes.h, IrCodes.n, IrCodes.j, IrCodes.q, IrCodes.k, IrCodes.m, IrCodes.i, IrCodes.l
            };

            // Drawables fill positions 0 to 8 and 10, 12, 14 and 16. The float-and-three-int form,
            // always with 1.8f, fills 9, 11, 13 and 15.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id7));
            // Positions 7 and 8 use id9 and id25, so id8 from skin 1 does not appear in this skin.
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id9));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id25));

            // Each of the four 1.8f entries sits between two drawables in the list, so a new entry
            // inserted here would shift every later position.
            icons.add(new WidgetIconBuilder(1.8f, 228, 58, 67));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id26));
            icons.add(new WidgetIconBuilder(1.8f, 29, 67, 145));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id27));
            icons.add(new WidgetIconBuilder(1.8f, 241, 229, 8));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id28));
            icons.add(new WidgetIconBuilder(1.8f, 55, 173, 74));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id29));

            // This block is position 1 in skins.
            int skinId = 2;
            String name = "iDual Jedi";
            int layoutRes = R.drawable.remote_skin_idual_mine;
            int groupLayout[] = new int[]{0, 3};
            int headerOrder[] = new int[]{0, 3, 1, 2, 6, 99};

            // Same constructor shape as every block; only the argument values change.
            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* iDual Whites :: 0003 */
        {
            // Eleven flags, false at 0 to 3. Every array here holds 11 entries.
            final boolean[] isRealMask = new boolean[]{false, false, false, false, true, true, true, true, true, true, true};
            // All eleven sizes are 16.31, as in skin 2.
            final float[] buttonSize = new float[]{16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f, 16.31f};
            // Same as skin 2's first eleven gridX values. With gridY, that puts these eleven
            // positions at the same coordinates as skin 2's positions 0 to 10.
            final float[] gridX = new float[]{79.89f, 20.25f, 60.01f, 79.89f, 20.25f, 40.13f, 60.01f, 79.89f, 20.25f, 50.07f, 79.89f};
            final float[] gridY = new float[]{11.42f, 23.11f, 23.11f, 23.11f, 34.8f, 34.8f, 34.8f, 34.8f, 46.5f, 46.5f, 46.5f};
            // Positions 0 to 8 hold the same fields as skin 1's positions 0 to 8. Positions 9 and
            // 10 then take u and t, passing over v, which skin 1 holds at position 9.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.d, IrCodes.g, IrCodes.f, IrCodes.e,
                    IrCodes.A, IrCodes.z, IrCodes.y, IrCodes.x, IrCodes.w, IrCodes.u, IrCodes.t
            };
            // Drawables only: id1 to id9 at positions 0 to 8, then id11 and id12, with id10 not
            // used.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id8));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id9));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id11));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_id12));

            // This block is position 2 in skins.
            int skinId = 3;
            String name = "iDual Whites";
            int layoutRes = R.drawable.remote_skin_idual_whites;
            int groupLayout[] = new int[]{0, 3};
            int headerOrder[] = new int[]{0, 3, 1, 2, 6, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* Generic 24, A :: 0004 */
        {
            // Twenty-four flags, 4 false then 20 true. The same pattern appears in skins 8, 9, 10,
            // 5, 13, 14 and 17.
            final boolean[] isRealMask = new boolean[]{
                    false, false, false, false,
                    true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true
            };
            // All 24 sizes are 15.83.
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            // Four columns at 18.04, 39.35, 60.65 and 81.96, repeated six times. Skins 8, 9, 10,
            // 5, 13, 14 and 17 use exactly these 24 values, and skin 16 uses the first 20.
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            // Six rows of four: 0 to 3 at 20.83, 4 to 7 at 32.49, 8 to 11 at 44.14, 12 to 15 at
            // 55.8, 16 to 19 at 67.45 and 20 to 23 at 79.11. For example, position 13 falls in the
            // second column and fourth row, at (39.35, 55.8).
            final float[] gridY = new float[]{20.83f, 20.83f, 20.83f, 20.83f, 32.49f, 32.49f, 32.49f, 32.49f, 44.14f, 44.14f, 44.14f, 44.14f, 55.8f, 55.8f, 55.8f, 55.8f, 67.45f, 67.45f, 67.45f, 67.45f, 79.11f, 79.11f, 79.11f, 79.11f};
            // Skins 4, 8 and 16 read the same IrCodes fields, so editing one of these bursts changes
            // all three.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.D, IrCodes.E, IrCodes.F, IrCodes.G,
                    IrCodes.H, IrCodes.I, IrCodes.J, IrCodes.K,
                    IrCodes.L, IrCodes.M, IrCodes.N, IrCodes.O,
                    IrCodes.P, IrCodes.Q, IrCodes.R, IrCodes.S,
                    IrCodes.T, IrCodes.U, IrCodes.V, IrCodes.W,
                    IrCodes.X, IrCodes.Y, IrCodes.Z, IrCodes.a0_3
            };

            // Drawables fill positions 0 to 7 and 11, 15, 19 and 23. The string-and-float form
            // with 0.9f fills positions 8 to 10, 12 to 14, 16 to 18 and 20 to 22.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g8));
            // This sequence of twelve strings, in this order and at these positions, recurs in
            // skins 10, 5, 6, 11, 14 and 23. Skins 6 and 11 pass it with 0.9f, skin 14 with 3.0f
            // and skin 23 with 0.0f, and skin 9 passes the same strings through Color.parseColor.
            icons.add(new WidgetIconBuilder("#CC3A27", 0.9f));
            icons.add(new WidgetIconBuilder("#69CC7C", 0.9f));
            icons.add(new WidgetIconBuilder("#1E71BF", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g12));
            icons.add(new WidgetIconBuilder("#D95832", 0.9f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 0.9f));
            icons.add(new WidgetIconBuilder("#3E2F58", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g16));
            icons.add(new WidgetIconBuilder("#ED8525", 0.9f));
            icons.add(new WidgetIconBuilder("#2E8397", 0.9f));
            icons.add(new WidgetIconBuilder("#653260", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g20));
            icons.add(new WidgetIconBuilder("#EBC51C", 0.9f));
            icons.add(new WidgetIconBuilder("#1D6D92", 0.9f));
            icons.add(new WidgetIconBuilder("#A8468F", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g24));

            // This block is position 3 in skins.
            int skinId = 4;
            String name = "Generic 24, A";
            int layoutRes = R.drawable.remote_skin_24_gen_a;
            // The pair {3, 2} and {3, 2, 1, 0, x, 99} recurs in skins 4, 8, 9, 10, 5, 11, 13, 14,
            // 17 and 23. Only the fifth headerOrder entry changes among them: 7 in most, 4 in skin
            // 8 and 6 in skin 13.
            int groupLayout[] = new int[]{3, 2};
            int headerOrder[] = new int[]{3, 2, 1, 0, 7, 99};

            // Once this panel is added, all four 16.31- and 15.83-sized blocks before the block
            // with skinId 8 are in place, at positions 0 to 3.
            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* Generic 24, B :: 0008 */
        {
            // Same 4-false, 20-true mask as skin 4.
            final boolean[] isRealMask = new boolean[]{
                    false, false, false, false,
                    true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true
            };
            // buttonSize, gridX and gridY repeat skin 4's values entry for entry.
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            final float[] gridY = new float[]{20.83f, 20.83f, 20.83f, 20.83f, 32.49f, 32.49f, 32.49f, 32.49f, 44.14f, 44.14f, 44.14f, 44.14f, 55.8f, 55.8f, 55.8f, 55.8f, 67.45f, 67.45f, 67.45f, 67.45f, 79.11f, 79.11f, 79.11f, 79.11f};
            // The same 24 fields in the same order as skin 4. Position i here therefore holds the
            // same burst object as position i in skin 4.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.D, IrCodes.E, IrCodes.F, IrCodes.G,
                    IrCodes.H, IrCodes.I, IrCodes.J, IrCodes.K,
                    IrCodes.L, IrCodes.M, IrCodes.N, IrCodes.O,
                    IrCodes.P, IrCodes.Q, IrCodes.R, IrCodes.S,
                    IrCodes.T, IrCodes.U, IrCodes.V, IrCodes.W,
                    IrCodes.X, IrCodes.Y, IrCodes.Z, IrCodes.a0_3
            };

            // Unlike skin 4, every icon here is a drawable: remote_button_b1 to b24, with number
            // equal to position plus one.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b8));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b9));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b10));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b11));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b12));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b13));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b14));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b15));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b16));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b17));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b18));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b19));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b20));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b21));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b22));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b23));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_b24));

            // skinId 8 lands at position 4, straight after skinId 4. getSkin(4) therefore returns
            // this panel. The panel built with skinId 5 sits at position 7.
            int skinId = 8;
            String name = "Generic 24, B";
            int layoutRes = R.drawable.remote_skin_24_gen_b;
            int groupLayout[] = new int[]{3, 2};
            // Matches skin 4 except for the fifth entry, 4 here instead of 7.
            int headerOrder[] = new int[]{3, 2, 1, 0, 4, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* Osram 24 :: 0009 */
        {
            // Same mask as skin 4.
            final boolean[] isRealMask = new boolean[]{
                    false, false, false, false,
                    true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true
            };
            // Same sizes and 24-position grid as skin 4.
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            final float[] gridY = new float[]{20.83f, 20.83f, 20.83f, 20.83f, 32.49f, 32.49f, 32.49f, 32.49f, 44.14f, 44.14f, 44.14f, 44.14f, 55.8f, 55.8f, 55.8f, 55.8f, 67.45f, 67.45f, 67.45f, 67.45f, 79.11f, 79.11f, 79.11f, 79.11f};
            // Each 24-button skin has its own contiguous run of IrCodes fields here, unlike the shared
            // sets used by skins 4, 8 and 16.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.z0, IrCodes.A0, IrCodes.B0, IrCodes.C0,
                    IrCodes.D0, IrCodes.E0, IrCodes.F0, IrCodes.G0,
                    IrCodes.H0, IrCodes.I0, IrCodes.J0, IrCodes.K0,
                    IrCodes.L0, IrCodes.M0, IrCodes.N0, IrCodes.O0,
                    IrCodes.P0, IrCodes.Q0, IrCodes.R0, IrCodes.S0,
                    IrCodes.T0, IrCodes.U0, IrCodes.V0, IrCodes.W0
            };

            // Drawables g1 to g8 fill positions 0 to 7, and os12, os16, os20 and os24 fill 11, 15,
            // 19 and 23. The other twelve positions use the two-int form described below.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g8));
            // Color.parseColor turns the string into an int here, and the literal 0 is an int, so
            // Java chooses WidgetIconBuilder's (int, int) overload rather than the (String, float)
            // one. Color.parseColor throws IllegalArgumentException on a malformed string, and
            // that would end init before initialized is set.
            icons.add(new WidgetIconBuilder(Color.parseColor("#CC3A27"), 0));
            icons.add(new WidgetIconBuilder(Color.parseColor("#69CC7C"), 0));
            icons.add(new WidgetIconBuilder(Color.parseColor("#1E71BF"), 0));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_os12));
            icons.add(new WidgetIconBuilder(Color.parseColor("#D95832"), 0));
            icons.add(new WidgetIconBuilder(Color.parseColor("#5CC1C9"), 0));
            icons.add(new WidgetIconBuilder(Color.parseColor("#3E2F58"), 0));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_os16));
            icons.add(new WidgetIconBuilder(Color.parseColor("#ED8525"), 0));
            icons.add(new WidgetIconBuilder(Color.parseColor("#2E8397"), 0));
            icons.add(new WidgetIconBuilder(Color.parseColor("#653260"), 0));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_os20));
            icons.add(new WidgetIconBuilder(Color.parseColor("#EBC51C"), 0));
            icons.add(new WidgetIconBuilder(Color.parseColor("#1D6D92"), 0));
            icons.add(new WidgetIconBuilder(Color.parseColor("#A8468F"), 0));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_os24));

            // This block is position 5 in skins.
            int skinId = 9;
            String name = "Osram 24";
            int layoutRes = R.drawable.remote_skin_24_osram;
            int groupLayout[] = new int[]{3, 2};
            int headerOrder[] = new int[]{3, 2, 1, 0, 7, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* Sylvania 24 :: 0010 */
        {
            // Same mask as skin 4.
            final boolean[] isRealMask = new boolean[]{
                    false, false, false, false,
                    true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true
            };
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            final float[] gridY = new float[]{20.83f, 20.83f, 20.83f, 20.83f, 32.49f, 32.49f, 32.49f, 32.49f, 44.14f, 44.14f, 44.14f, 44.14f, 55.8f, 55.8f, 55.8f, 55.8f, 67.45f, 67.45f, 67.45f, 67.45f, 79.11f, 79.11f, 79.11f, 79.11f};
            // X0 to u1, 24 fields. Skin 20 reads j1 (position 12 here) and r1 (position 20) from
            // this set.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.X0, IrCodes.Y0, IrCodes.Z0, IrCodes.a1,
                    IrCodes.b1, IrCodes.c1, IrCodes.d1, IrCodes.e1,
                    IrCodes.f1, IrCodes.g1, IrCodes.h1, IrCodes.i1,
                    IrCodes.j1, IrCodes.k1, IrCodes.l1, IrCodes.m1,
                    IrCodes.n1, IrCodes.o1, IrCodes.p1, IrCodes.q1,
                    IrCodes.r1, IrCodes.s1, IrCodes.t1, IrCodes.u1
            };

            // Same layout as skin 4's icons, including the string list with 0.9f. The exception is
            // that sl12, sl16, sl20 and sl24 sit at positions 11, 15, 19 and 23.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g8));
            icons.add(new WidgetIconBuilder("#CC3A27", 0.9f));
            icons.add(new WidgetIconBuilder("#69CC7C", 0.9f));
            icons.add(new WidgetIconBuilder("#1E71BF", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_sl12));
            icons.add(new WidgetIconBuilder("#D95832", 0.9f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 0.9f));
            icons.add(new WidgetIconBuilder("#3E2F58", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_sl16));
            icons.add(new WidgetIconBuilder("#ED8525", 0.9f));
            icons.add(new WidgetIconBuilder("#2E8397", 0.9f));
            icons.add(new WidgetIconBuilder("#653260", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_sl20));
            icons.add(new WidgetIconBuilder("#EBC51C", 0.9f));
            icons.add(new WidgetIconBuilder("#1D6D92", 0.9f));
            icons.add(new WidgetIconBuilder("#A8468F", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_sl24));

            // This block is position 6 in skins, and the block with skinId 5 comes next at
            // position 7.
            int skinId = 10;
            String name = "Sylvania 24";
            int layoutRes = R.drawable.remote_skin_24_sylvania;
            int groupLayout[] = new int[]{3, 2};
            int headerOrder[] = new int[]{3, 2, 1, 0, 7, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* MagicLight 24 :: 0005 */
        {
            // Written as three lines, but it holds the same 4-false, 20-true pattern as skin 4.
            final boolean[] isRealMask = new boolean[]{
                    false, false, false, false,
                    true, true, true, true, true, true, true, true,
                    true, true, true, true, true, true, true, true, true, true, true, true
            };
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            final float[] gridY = new float[]{20.83f, 20.83f, 20.83f, 20.83f, 32.49f, 32.49f, 32.49f, 32.49f, 44.14f, 44.14f, 44.14f, 44.14f, 55.8f, 55.8f, 55.8f, 55.8f, 67.45f, 67.45f, 67.45f, 67.45f, 79.11f, 79.11f, 79.11f, 79.11f};
            // b0 to x0 followed by y0_3. None of these 24 fields appears in any other block's
            // irSet.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.b0, IrCodes.c0, IrCodes.d0, IrCodes.e0,
                    IrCodes.f0, IrCodes.g0, IrCodes.h0, IrCodes.i0,
                    IrCodes.j0, IrCodes.k0, IrCodes.l0, IrCodes.m0,
                    IrCodes.n0, IrCodes.o0, IrCodes.p0, IrCodes.q0,
                    IrCodes.r0, IrCodes.s0, IrCodes.t0, IrCodes.u0,
                    IrCodes.v0, IrCodes.w0, IrCodes.x0, IrCodes.y0_3
            };

            // mg drawables fill positions 0 to 3, 7, 11, 15, 19 and 23. Positions 4 to 6 reuse g5
            // to g7 from skin 4, and the strings match skin 4's.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_mg1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_mg2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_mg3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_mg4));
            // The g drawables at positions 4 to 6 are shared with skin 4. Replacing one of those
            // resources changes both skins.
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_mg8));
            icons.add(new WidgetIconBuilder("#CC3A27", 0.9f));
            icons.add(new WidgetIconBuilder("#69CC7C", 0.9f));
            icons.add(new WidgetIconBuilder("#1E71BF", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_mg12));
            icons.add(new WidgetIconBuilder("#D95832", 0.9f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 0.9f));
            icons.add(new WidgetIconBuilder("#3E2F58", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_mg16));
            icons.add(new WidgetIconBuilder("#ED8525", 0.9f));
            icons.add(new WidgetIconBuilder("#2E8397", 0.9f));
            icons.add(new WidgetIconBuilder("#653260", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_mg20));
            icons.add(new WidgetIconBuilder("#EBC51C", 0.9f));
            icons.add(new WidgetIconBuilder("#1D6D92", 0.9f));
            icons.add(new WidgetIconBuilder("#A8468F", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_mg24));

            // Registered after skinIds 8, 9 and 10, this block is position 7. getSkin(7) and the
            // seventh-based index lookups resolve to it, not to position 4.
            int skinId = 5;
            String name = "MagicLight 24";
            int layoutRes = R.drawable.remote_skin_24_magic;
            int groupLayout[] = new int[]{3, 2};
            int headerOrder[] = new int[]{3, 2, 1, 0, 7, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* Generic 44 :: 0006 */
        {
            // Forty-four flags, all false. Every array and the icons list here hold 44 entries.
            final boolean[] isRealMask = new boolean[]{false, false, false, false, false, false, false, false, false, false, false, false, false,
                    false, false, false, false, false, false, false, false, false, false, false, false, false, false,
                    false, false, false, false, false, false, false, false, false, false, false, false, false, false,
                    false, false, false};
            // All 44 sizes are 15.83.
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f,
                    15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f,
                    15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f,
                    15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            // Skin 4's four columns, repeated over eleven rows.
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f,
                    81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f,
                    81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f,
                    81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            // Eleven rows of four, from 7.73 for positions 0 to 3 down to 92.39 for positions 40
            // to 43. Skins 11 and 23 use the first ten of these row values for their 40 positions.
            final float[] gridY = new float[]{7.73f, 7.73f, 7.73f, 7.73f, 16.2f, 16.2f, 16.2f, 16.2f, 24.67f, 24.67f, 24.67f, 24.67f,
                    33.13f, 33.13f, 33.13f, 33.13f, 41.6f, 41.6f, 41.6f, 41.6f, 50.06f, 50.06f, 50.06f, 50.06f, 58.53f,
                    58.53f, 58.53f, 58.53f, 66.99f, 66.99f, 66.99f, 66.99f, 75.46f, 75.46f, 75.46f, 75.46f, 83.93f,
                    83.93f, 83.93f, 83.93f, 92.39f, 92.39f, 92.39f, 92.39f};
            // T1 through K2, with s2_2 at position 25. None of these 44 fields appears in another
            // block's irSet.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.T1, IrCodes.U1, IrCodes.V1, IrCodes.W1, IrCodes.X1, IrCodes.Y1, IrCodes.Z1, IrCodes.a2, IrCodes.b2, IrCodes.c2, IrCodes.d2, IrCodes.e2, IrCodes.f2, IrCodes.g2, IrCodes.h2, IrCodes.i2, IrCodes.j2, IrCodes.k2, IrCodes.l2, IrCodes.m2, IrCodes.n2, IrCodes.o2, IrCodes.p2, IrCodes.q2,
                    IrCodes.r2, IrCodes.s2_2, IrCodes.t2, IrCodes.u2, IrCodes.v2, IrCodes.w2, IrCodes.x2, IrCodes.y2, IrCodes.z2, IrCodes.A2, IrCodes.B2, IrCodes.C2,
                    IrCodes.D2, IrCodes.E2, IrCodes.F2, IrCodes.G2, IrCodes.H2, IrCodes.I2, IrCodes.J2, IrCodes.K2
            };

            // Positions 0 to 3 use 44_1 to 44_4, and 4 to 7 reuse g5 to g8. Positions 8 to 23 are
            // all string-and-0.9f entries, and 24 to 43 use 44_25 to 44_44.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g8));
            icons.add(new WidgetIconBuilder("#CC3A27", 0.9f));
            icons.add(new WidgetIconBuilder("#69CC7C", 0.9f));
            icons.add(new WidgetIconBuilder("#1E71BF", 0.9f));
            // Positions 11 and 15 both pass "#CA8DAA", while 13, 19 and 23 pass "#5CC1C9". The
            // strings repeat across positions that skin 4 fills with drawables.
            icons.add(new WidgetIconBuilder("#CA8DAA", 0.9f));
            icons.add(new WidgetIconBuilder("#D95832", 0.9f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 0.9f));
            icons.add(new WidgetIconBuilder("#3E2F58", 0.9f));
            icons.add(new WidgetIconBuilder("#CA8DAA", 0.9f));
            icons.add(new WidgetIconBuilder("#ED8525", 0.9f));
            icons.add(new WidgetIconBuilder("#2E8397", 0.9f));
            icons.add(new WidgetIconBuilder("#653260", 0.9f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 0.9f));
            icons.add(new WidgetIconBuilder("#EBC51C", 0.9f));
            icons.add(new WidgetIconBuilder("#1D6D92", 0.9f));
            icons.add(new WidgetIconBuilder("#A8468F", 0.9f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 0.9f));

            // From here the drawable number equals position plus one, from 44_25 at position 24 to
            // 44_44 at 43.
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_25));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_26));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_27));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_28));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_29));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_30));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_31));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_32));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_33));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_34));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_35));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_36));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_37));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_38));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_39));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_40));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_41));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_42));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_43));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_44));

            // This block is position 8 in skins.
            int skinId = 6;
            String name = "Generic 44";
            int layoutRes = R.drawable.remote_skin_44_gen;
            // groupLayout is {3, 3}, yet headerOrder begins 3, 2 as in skin 4. Skin 16 has the
            // same pairing with 11 as its fifth entry.
            int groupLayout[] = new int[]{3, 3};
            int headerOrder[] = new int[]{3, 2, 1, 0, 7, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* RGBW 40 :: 0011 */
        {
            // Forty flags: false at 0 to 3 and at 24 and 25, true elsewhere. Positions 24 and 25
            // are drawables 40_25 and 40_26 in icons.
            final boolean[] isRealMask = new boolean[]{false, false, false, false, true, true, true, true, true, true, true, true, true, true,
                    true, true, true, true, true, true, true, true, true, true, false, false, true, true, true, true,
                    true, true, true, true, true, true, true, true, true, true};
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f,
                    15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f,
                    15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f,
                    15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f,
                    81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f,
                    81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f,
                    81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            final float[] gridY = new float[]{7.73f, 7.73f, 7.73f, 7.73f, 16.2f, 16.2f, 16.2f, 16.2f, 24.67f, 24.67f, 24.67f, 24.67f,
                    33.13f, 33.13f, 33.13f, 33.13f, 41.6f, 41.6f, 41.6f, 41.6f, 50.06f, 50.06f, 50.06f, 50.06f, 58.53f,
                    58.53f, 58.53f, 58.53f, 66.99f, 66.99f, 66.99f, 66.99f, 75.46f, 75.46f, 75.46f, 75.46f, 83.93f,
                    83.93f, 83.93f, 83.93f};
            // L2 through y3, 40 fields, with j3 and k3 at positions 24 and 25. None of them
            // appears in another block's irSet.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.L2, IrCodes.M2, IrCodes.N2, IrCodes.O2, IrCodes.P2, IrCodes.Q2, IrCodes.R2, IrCodes.S2, IrCodes.T2, IrCodes.U2, IrCodes.V2,
                    IrCodes.W2, IrCodes.X2, IrCodes.Y2, IrCodes.Z2, IrCodes.a3, IrCodes.b3, IrCodes.c3, IrCodes.d3, IrCodes.e3, IrCodes.f3, IrCodes.g3, IrCodes.h3,
                    IrCodes.i3, IrCodes.j3, IrCodes.k3, IrCodes.l3, IrCodes.m3, IrCodes.n3, IrCodes.o3, IrCodes.p3, IrCodes.q3, IrCodes.r3, IrCodes.s3, IrCodes.t3,
                    IrCodes.u3, IrCodes.v3, IrCodes.w3, IrCodes.x3, IrCodes.y3
            };

            // Positions 0 to 23 match skin 6's icons, except that 40_3 and 40_4 sit at positions 2
            // and 3.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40_3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40_4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g8));
            icons.add(new WidgetIconBuilder("#CC3A27", 0.9f));
            icons.add(new WidgetIconBuilder("#69CC7C", 0.9f));
            icons.add(new WidgetIconBuilder("#1E71BF", 0.9f));
            icons.add(new WidgetIconBuilder("#CA8DAA", 0.9f));
            icons.add(new WidgetIconBuilder("#D95832", 0.9f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 0.9f));
            icons.add(new WidgetIconBuilder("#3E2F58", 0.9f));
            icons.add(new WidgetIconBuilder("#CA8DAA", 0.9f));
            icons.add(new WidgetIconBuilder("#ED8525", 0.9f));
            icons.add(new WidgetIconBuilder("#2E8397", 0.9f));
            icons.add(new WidgetIconBuilder("#653260", 0.9f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 0.9f));
            icons.add(new WidgetIconBuilder("#EBC51C", 0.9f));
            icons.add(new WidgetIconBuilder("#1D6D92", 0.9f));
            icons.add(new WidgetIconBuilder("#A8468F", 0.9f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 0.9f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40_25));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40_26));
            // Positions 26 and 27 reuse the 40_3 and 40_4 drawables from positions 2 and 3, so the
            // same resource appears twice in this list.
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40_3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40_4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40_29));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40_30));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40_31));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40_32));
            // Positions 32 to 39 reuse eight of skin 6's 44_ drawables in the order 41, 43, 42,
            // 28, 44, 40, 36, 32. The drawable number here does not follow from the position.
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_41));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_43));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_42));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_28));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_44));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_40));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_36));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_44_32));

            // This block is position 9 in skins.
            int skinId = 11;
            String name = "RGBW 40";
            int layoutRes = R.drawable.remote_skin_40_rgbw;
            int groupLayout[] = new int[]{3, 2};
            int headerOrder[] = new int[]{3, 2, 1, 0, 7, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* Music IR 20 :: 0012 */
        {
            // Twenty flags, 4 false then 16 true. Every array and the icons list in this block
            // hold 20 entries.
            final boolean[] isRealMask = new boolean[]{false, false, false, false, true, true, true, true, true, true, true, true, true, true,
                    true, true, true, true, true, true};
            // All twenty sizes are 15.83.
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f,
                    15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            // gridX and gridY are the first twenty positions of skin 4's grid, five rows of four.
            // Skin 24 repeats them exactly.
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f,
                    81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            final float[] gridY = new float[]{20.83f, 20.83f, 20.83f, 20.83f, 32.49f, 32.49f, 32.49f, 32.49f, 44.14f, 44.14f, 44.14f,
                    44.14f, 55.8f, 55.8f, 55.8f, 55.8f, 67.45f, 67.45f, 67.45f, 67.45f};
            // n4 through G4. Skin 24 lists the same twenty fields in the same order.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.n4, IrCodes.o4, IrCodes.p4, IrCodes.q4, IrCodes.r4, IrCodes.s4, IrCodes.t4, IrCodes.u4, IrCodes.v4, IrCodes.w4, IrCodes.x4,
                    IrCodes.y4, IrCodes.z4, IrCodes.A4, IrCodes.B4, IrCodes.C4, IrCodes.D4, IrCodes.E4, IrCodes.F4, IrCodes.G4
            };

            // Drawables m1 to m20, one per position. Skin 24 reuses m5 to m12 at its positions 4
            // to 11.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m8));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m9));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m10));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m11));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m12));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m13));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m14));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m15));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m16));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m17));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m18));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m19));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m20));

            // This block is position 10 in skins.
            int skinId = 12;
            String name = "Music IR 20";
            int layoutRes = R.drawable.remote_skin_20_gen;
            // {2, 3} with {2, 3, 1, 0, 12, 99} is the same pair that skin 24 passes.
            int groupLayout[] = new int[]{2, 3};
            int headerOrder[] = new int[]{2, 3, 1, 0, 12, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* IRC240-S :: 0013 */
        {
            // Same mask as skin 4.
            final boolean[] isRealMask = new boolean[]{
                    false, false, false, false,
                    true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true
            };
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            final float[] gridY = new float[]{20.83f, 20.83f, 20.83f, 20.83f, 32.49f, 32.49f, 32.49f, 32.49f, 44.14f, 44.14f, 44.14f, 44.14f, 55.8f, 55.8f, 55.8f, 55.8f, 67.45f, 67.45f, 67.45f, 67.45f, 79.11f, 79.11f, 79.11f, 79.11f};
            // v1 through S1, 24 fields used only by this block.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.v1, IrCodes.w1, IrCodes.x1, IrCodes.y1, IrCodes.z1, IrCodes.A1, IrCodes.B1, IrCodes.C1, IrCodes.D1, IrCodes.E1, IrCodes.F1,
                    IrCodes.G1, IrCodes.H1, IrCodes.I1, IrCodes.J1, IrCodes.K1, IrCodes.L1, IrCodes.M1, IrCodes.N1, IrCodes.O1, IrCodes.P1, IrCodes.Q1, IrCodes.R1,
                    IrCodes.S1
            };

            // Mostly irc drawables, but positions 2 and 3 reuse g3 and g4 from skin 4.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc8));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc9));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc10));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc11));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc12));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc13));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc14));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc15));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc16));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc17));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc18));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc19));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc20));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc21));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc22));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc23));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_irc24));

            // This block is position 11 in skins.
            int skinId = 13;
            String name = "IRC240-S";
            int layoutRes = R.drawable.remote_skin_24_irc;
            int groupLayout[] = new int[]{3, 2};
            // The fifth entry is 6, where most skins with groupLayout {3, 2} have 7.
            int headerOrder[] = new int[]{3, 2, 1, 0, 6, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* W28 :: 0014 */
        {
            // Same mask and grid as skin 4.
            final boolean[] isRealMask = new boolean[]{
                    false, false, false, false,
                    true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true
            };
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            final float[] gridY = new float[]{20.83f, 20.83f, 20.83f, 20.83f, 32.49f, 32.49f, 32.49f, 32.49f, 44.14f, 44.14f, 44.14f, 44.14f, 55.8f, 55.8f, 55.8f, 55.8f, 67.45f, 67.45f, 67.45f, 67.45f, 79.11f, 79.11f, 79.11f, 79.11f};
            // N4 through k5, 24 fields used only by this block.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.N4, IrCodes.O4, IrCodes.P4, IrCodes.Q4, IrCodes.R4, IrCodes.S4, IrCodes.T4, IrCodes.U4, IrCodes.V4, IrCodes.W4, IrCodes.X4,
                    IrCodes.Y4, IrCodes.Z4, IrCodes.a5, IrCodes.b5, IrCodes.c5, IrCodes.d5, IrCodes.e5, IrCodes.f5, IrCodes.g5, IrCodes.h5, IrCodes.i5, IrCodes.j5,
                    IrCodes.k5
            };

            // Drawables w1 to w8 and w12, w16, w20 and w24, with strings at the other twelve
            // positions. Skin 22 reuses several of these w drawables in a different order.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w8));
            // The twelve string entries here pass 3.0f instead of skin 4's 0.9f.
            icons.add(new WidgetIconBuilder("#CC3A27", 3.0f));
            icons.add(new WidgetIconBuilder("#69CC7C", 3.0f));
            icons.add(new WidgetIconBuilder("#1E71BF", 3.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w12));
            icons.add(new WidgetIconBuilder("#D95832", 3.0f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 3.0f));
            icons.add(new WidgetIconBuilder("#3E2F58", 3.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w16));
            icons.add(new WidgetIconBuilder("#ED8525", 3.0f));
            icons.add(new WidgetIconBuilder("#2E8397", 3.0f));
            icons.add(new WidgetIconBuilder("#653260", 3.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w20));
            icons.add(new WidgetIconBuilder("#EBC51C", 3.0f));
            icons.add(new WidgetIconBuilder("#1D6D92", 3.0f));
            icons.add(new WidgetIconBuilder("#A8468F", 3.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w24));

            // This block is position 12 in skins.
            int skinId = 14;
            String name = "W28";
            int layoutRes = R.drawable.remote_skin_24_w28;
            int groupLayout[] = new int[]{3, 2};
            int headerOrder[] = new int[]{3, 2, 1, 0, 7, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* i06 :: 0015 */
        {
            // Six flags, all false. This is the smallest block, and every array in it has six
            // entries.
            final boolean[] isRealMask = new boolean[]{false, false, false, false, false, false};
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            // Two columns at 29.16 and 70.84 across three rows at 12.87, 36.95 and 61.04, filled
            // left to right. For example, position 3 is at (70.84, 36.95).
            final float[] gridX = new float[]{29.16f, 70.84f, 29.16f, 70.84f, 29.16f, 70.84f};
            final float[] gridY = new float[]{12.87f, 12.87f, 36.95f, 36.95f, 61.04f, 61.04f};
            // H4 to M4. Skin 20 also reads H4, I4, L4 and M4, which are positions 0, 1, 4 and 5
            // here.
            final IrBurst[] irSet = new IrBurst[]{IrCodes.H4, IrCodes.I4, IrCodes.J4, IrCodes.K4, IrCodes.L4, IrCodes.M4};

            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_i06_1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_i06_2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_i06_3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_i06_4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_i06_5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_i06_6));

            // This block is position 13 in skins.
            int skinId = 15;
            String name = "i06";
            int layoutRes = R.drawable.remote_skin_6_io6;
            // This groupLayout and headerOrder pair appears in no other block.
            int groupLayout[] = new int[]{0, 0};
            int headerOrder[] = new int[]{0, 1, 2, 3, 4, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

		/* colorBLOCK :: 0016 */
        {
            // Twenty-two flags, all false.
            final boolean[] isRealMask = new boolean[]{false, false, false, false, false, false, false, false, false, false, false, false, false,
                    false, false, false, false, false, false, false, false, false};
            // All 14.39, a size shared only with skin 17.
            final float[] buttonSize = new float[]{14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f};
            // Positions 0 to 19 follow skin 4's columns. Positions 20 and 21 take only 39.35 and
            // 81.96 in the 79.11 row, so nothing here sits at 18.04 or 60.65 in that row.
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 39.35f, 81.96f};
            final float[] gridY = new float[]{20.83f, 20.83f, 20.83f, 20.83f, 32.49f, 32.49f, 32.49f, 32.49f, 44.14f, 44.14f, 44.14f, 44.14f, 55.8f, 55.8f, 55.8f, 55.8f, 67.45f, 67.45f, 67.45f, 67.45f, 79.11f, 79.11f};
            // Skin 4's fields without X and Z: positions 0 to 19 match skin 4. Y and a0_3 at
            // positions 20 and 21 sit at (39.35, 79.11) and (81.96, 79.11), the same points they
            // occupy as positions 21 and 23 in skin 4.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.D, IrCodes.E, IrCodes.F, IrCodes.G,
                    IrCodes.H, IrCodes.I, IrCodes.J, IrCodes.K,
                    IrCodes.L, IrCodes.M, IrCodes.N, IrCodes.O,
                    IrCodes.P, IrCodes.Q, IrCodes.R, IrCodes.S,
                    IrCodes.T, IrCodes.U, IrCodes.V, IrCodes.W,
                    IrCodes.Y, IrCodes.a0_3
            };

            // Drawable numbers equal position plus one, from clrb1 at position 0 to clrb22 at 21.
            // Strings fill positions 4 to 6 and 8 to 10.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb4));
            // The six string entries here pass 0.0f rather than 0.9f.
            icons.add(new WidgetIconBuilder("#E53B44", 0.0f));
            icons.add(new WidgetIconBuilder("#38AE4B", 0.0f));
            icons.add(new WidgetIconBuilder("#1D4391", 0.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb8));
            icons.add(new WidgetIconBuilder("#EBC51C", 0.0f));
            icons.add(new WidgetIconBuilder("#1E8AE7", 0.0f));
            icons.add(new WidgetIconBuilder("#DB00FF", 0.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb12));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb13));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb14));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb15));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb16));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb17));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb18));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb19));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb20));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb21));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_clrb22));

            // This block is position 14 in skins.
            int skinId = 16;
            String name = "colorBLOCK";
            int layoutRes = R.drawable.remote_skin_24_cc;
            // {3, 3} with a headerOrder that starts 3, 2, like skin 6, but with 11 as the fifth
            // entry.
            int groupLayout[] = new int[]{3, 3};
            int headerOrder[] = new int[]{3, 2, 1, 0, 11, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

        /* Briloner :: 0017 */
        {
            // Same mask as skin 4.
            final boolean[] isRealMask = new boolean[]{
                    false, false, false, false,
                    true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true
            };
            // All 14.39, matching skin 16's size, while the grid is skin 4's full 24 positions.
            final float[] buttonSize = new float[]{14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f, 14.39f};
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            final float[] gridY = new float[]{20.83f, 20.83f, 20.83f, 20.83f, 32.49f, 32.49f, 32.49f, 32.49f, 44.14f, 44.14f, 44.14f, 44.14f, 55.8f, 55.8f, 55.8f, 55.8f, 67.45f, 67.45f, 67.45f, 67.45f, 79.11f, 79.11f, 79.11f, 79.11f};
            // G5 through d6, 24 fields used only by this block.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.G5, IrCodes.H5, IrCodes.I5, IrCodes.J5,
                    IrCodes.K5, IrCodes.L5, IrCodes.M5, IrCodes.N5,
                    IrCodes.O5, IrCodes.P5, IrCodes.Q5, IrCodes.R5,
                    IrCodes.S5, IrCodes.T5, IrCodes.U5, IrCodes.V5,
                    IrCodes.W5, IrCodes.X5, IrCodes.Y5, IrCodes.Z5,
                    IrCodes.a6, IrCodes.b6, IrCodes.c6, IrCodes.d6
            };

            // br drawables fill positions 0 to 7 and 11, 15, 19 and 23. The positions in between
            // use strings with 0.0f, a different sequence from skin 4's.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_br1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_br2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_br3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_br4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_br5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_br6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_br7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_br8));
            icons.add(new WidgetIconBuilder("#CC3A27", 0.0f));
            icons.add(new WidgetIconBuilder("#2CB8B9", 0.0f));
            icons.add(new WidgetIconBuilder("#6F75A9", 0.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_br12));
            icons.add(new WidgetIconBuilder("#DDBC5F", 0.0f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 0.0f));
            icons.add(new WidgetIconBuilder("#97688C", 0.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_br16));
            icons.add(new WidgetIconBuilder("#C6CC48", 0.0f));
            icons.add(new WidgetIconBuilder("#2E8397", 0.0f));
            icons.add(new WidgetIconBuilder("#B33773", 0.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_br20));
            icons.add(new WidgetIconBuilder("#5F9B41", 0.0f));
            icons.add(new WidgetIconBuilder("#1D6D92", 0.0f));
            icons.add(new WidgetIconBuilder("#AF3254", 0.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_br24));

            // This block is position 15 in skins.
            int skinId = 17;
            String name = "Briloner";
            int layoutRes = R.drawable.remote_skin_24_briloner;
            int groupLayout[] = new int[]{3, 2};
            int headerOrder[] = new int[]{3, 2, 1, 0, 7, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

        /* iSUNROAD :: 0018 */
        {
            // Twenty-one flags for a three-column layout, false at positions 0, 2, 7 and 8. Skins
            // 19, 21 and 22 use the same grid and bursts, but each has its own mask.
            final boolean[] isRealMask = new boolean[]{
                    false, true, false, true,
                    true, true, true, false,
                    false, true, true, true,
                    true, true, true, true,
                    true, true, true, true,
                    true
            };
            // All 21 sizes are 15.83.
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            // Three columns, 29.16, 50.0 and 70.84, repeated seven times.
            final float[] gridX = new float[]{29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f};
            // Seven rows of three, from 12.87 to 85.11. For example, position 20 is at (70.84,
            // 85.11).
            final float[] gridY = new float[]{12.87f, 12.87f, 12.87f, 24.91f, 24.91f, 24.91f, 36.95f, 36.95f, 36.95f, 48.99f, 48.99f, 48.99f, 61.04f, 61.04f, 61.04f, 73.07f, 73.07f, 73.07f, 85.11f, 85.11f, 85.11f};
            // l5 through F5. Skins 19, 21 and 22 list exactly these fields in this order, and skin
            // 20 reads C5, which is position 17 here.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.l5, IrCodes.m5, IrCodes.n5, IrCodes.o5,
                    IrCodes.p5, IrCodes.q5, IrCodes.r5, IrCodes.s5,
                    IrCodes.t5, IrCodes.u5, IrCodes.v5, IrCodes.w5,
                    IrCodes.x5, IrCodes.y5, IrCodes.z5, IrCodes.A5,
                    IrCodes.B5, IrCodes.C5, IrCodes.D5, IrCodes.E5,
                    IrCodes.F5
            };

            // isun1 to isun12 fill positions 0 to 11, then nine strings with 2.4f follow. Skin 21
            // reuses isun3 at its position 2.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun8));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun9));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun10));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun11));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun12));
            // The last string, at position 20, is "#FFFFFE", and skin 21 passes the same value at
            // its position 20.
            icons.add(new WidgetIconBuilder("#D95832", 2.4f));
            icons.add(new WidgetIconBuilder("#69CC7C", 2.4f));
            icons.add(new WidgetIconBuilder("#1E71BF", 2.4f));
            icons.add(new WidgetIconBuilder("#A8468F", 2.4f));
            icons.add(new WidgetIconBuilder("#ED8525", 2.4f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 2.4f));
            icons.add(new WidgetIconBuilder("#CA8DAA", 2.4f));
            icons.add(new WidgetIconBuilder("#EBC51C", 2.4f));
            icons.add(new WidgetIconBuilder("#FFFFFE", 2.4f));

            // This block is position 16 in skins.
            int skinId = 18;
            String name = "iSUNROAD";
            int layoutRes = R.drawable.remote_skin_21_isunroad;
            // {0, 2} with {0, 2, 8, 7, 5, 99}; no other block passes this pair.
            int groupLayout[] = new int[]{0, 2};
            int headerOrder[] = new int[]{0, 2, 8, 7, 5, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

        /* ARTSTYLE :: 0019 */
        {
            // False at 0, 1, 6 and 7 and true elsewhere. Skin 21 passes exactly the same pattern.
            final boolean[] isRealMask = new boolean[]{
                    false, false, true, true,
                    true, true, false, false,
                    true, true, true, true,
                    true, true, true, true,
                    true, true, true, true,
                    true
            };
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            final float[] gridX = new float[]{29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f};
            final float[] gridY = new float[]{12.87f, 12.87f, 12.87f, 24.91f, 24.91f, 24.91f, 36.95f, 36.95f, 36.95f, 48.99f, 48.99f, 48.99f, 61.04f, 61.04f, 61.04f, 73.07f, 73.07f, 73.07f, 85.11f, 85.11f, 85.11f};
            // Same 21 fields in the same order as skin 18.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.l5, IrCodes.m5, IrCodes.n5, IrCodes.o5,
                    IrCodes.p5, IrCodes.q5, IrCodes.r5, IrCodes.s5,
                    IrCodes.t5, IrCodes.u5, IrCodes.v5, IrCodes.w5,
                    IrCodes.x5, IrCodes.y5, IrCodes.z5, IrCodes.A5,
                    IrCodes.B5, IrCodes.C5, IrCodes.D5, IrCodes.E5,
                    IrCodes.F5
            };

            // Drawables art1 to art21, one per position, with number equal to position plus one.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();

            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art8));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art9));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art10));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art11));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art12));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art13));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art14));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art15));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art16));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art17));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art18));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art19));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art20));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_art21));

            // This block is position 17 in skins.
            int skinId = 19;
            String name = "ARTSTYLE";
            int layoutRes = R.drawable.remote_skin_21_artsytle;
            // {0, 1} with {0, 1, 6, 7, 8, 99}, the same pair that skin 21 passes.
            int groupLayout[] = new int[]{0, 1};
            int headerOrder[] = new int[]{0, 1, 6, 7, 8, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

        /* Osram 13 :: 0020 */
        {
            // Thirteen flags, all false.
            final boolean[] isRealMask = new boolean[]{false, false, false, false, false, false, false, false, false, false, false, false, false};

            // 13.46 at positions 2, 3, 5 and 6 and 15.83 elsewhere. Those four positions are
            // exactly where icons uses the string-and-float form.
            final float[] buttonSize = new float[]{15.83f, 15.83f, 13.46f, 13.46f, 15.83f, 13.46f, 13.46f, 15.83f, 15.83f, 15.83f, 15.83f,
                    15.83f, 15.83f};
            // Not a regular grid: positions 2, 4 and 6 all use x 50.0 on different rows, and
            // position 11 uses 50.5.
            final float[] gridX = new float[]{19.89f, 80.11f, 50.0f, 22.52f, 50.0f, 77.48f, 50.0f, 19.89f, 50.0f, 80.11f, 19.89f, 50.5f,
                    80.11f};
            // Grouped by value: 0 and 1 at 8.71, 2 at 20.61, 3 to 5 at 36.53, 6 at 52.44, 7 to 9
            // at 66.51 and 10 to 12 at 81.03.
            final float[] gridY = new float[]{8.71f, 8.71f, 20.61f, 36.53f, 36.53f, 36.53f, 52.44f, 66.51f, 66.51f, 66.51f, 81.03f,
                    81.03f, 81.03f};
            // Every field here also appears in another block. H4, I4, L4 and M4 come from skin 15;
            // C0, Q0, E0, U0, T0 and D0 from skin 9; j1 and r1 from skin 10; and C5 from the
            // 21-button set. This panel therefore holds the same burst objects as those skins.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.H4, IrCodes.I4, IrCodes.j1, IrCodes.C0, IrCodes.Q0, IrCodes.E0, IrCodes.U0, IrCodes.L4, IrCodes.T0, IrCodes.M4, IrCodes.D0,
                    IrCodes.r1, IrCodes.C5
            };

            // osr2 drawables numbered position plus one fill positions 0, 1, 4 and 7 to 12.
            // Strings with 0.0f fill 2, 3, 5 and 6.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();

            icons.add(new WidgetIconBuilder(R.drawable.remote_button_osr2_1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_osr2_2));
            icons.add(new WidgetIconBuilder("#E9D65A", 0.0f));
            icons.add(new WidgetIconBuilder("#40AA60", 0.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_osr2_5));
            icons.add(new WidgetIconBuilder("#F53520", 0.0f));
            icons.add(new WidgetIconBuilder("#334578", 0.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_osr2_8));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_osr2_9));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_osr2_10));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_osr2_11));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_osr2_12));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_osr2_13));


            // This block is position 18 in skins.
            int skinId = 20;
            String name = "Osram 13";
            int layoutRes = R.drawable.remote_skin_13_osram;
            // {4, 4} with {4, 0, 1, 8, 9, 99}; no other block passes this pair.
            int groupLayout[] = new int[]{4, 4};
            int headerOrder[] = new int[]{4, 0, 1, 8, 9, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

        /* LED2017 :: 0021 */
        {
            // Same mask as skin 19.
            final boolean[] isRealMask = new boolean[]{
                    false, false, true, true,
                    true, true, false, false,
                    true, true, true, true,
                    true, true, true, true,
                    true, true, true, true,
                    true
            };
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            final float[] gridX = new float[]{29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f};
            final float[] gridY = new float[]{12.87f, 12.87f, 12.87f, 24.91f, 24.91f, 24.91f, 36.95f, 36.95f, 36.95f, 48.99f, 48.99f, 48.99f, 61.04f, 61.04f, 61.04f, 73.07f, 73.07f, 73.07f, 85.11f, 85.11f, 85.11f};
            // Same 21 fields in the same order as skins 18 and 19.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.l5, IrCodes.m5, IrCodes.n5, IrCodes.o5,
                    IrCodes.p5, IrCodes.q5, IrCodes.r5, IrCodes.s5,
                    IrCodes.t5, IrCodes.u5, IrCodes.v5, IrCodes.w5,
                    IrCodes.x5, IrCodes.y5, IrCodes.z5, IrCodes.A5,
                    IrCodes.B5, IrCodes.C5, IrCodes.D5, IrCodes.E5,
                    IrCodes.F5
            };

            // isun2_ drawables fill positions 0, 1 and 3 to 8, and isun3 from skin 18 fills
            // position 2.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun2_1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun2_2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun2_4));

            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun2_5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun2_6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun2_7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun2_8));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_isun2_9));

            // Positions 9 to 20 are all strings with 2.4f. The blank lines group them as 3, 4, 4
            // and 1.
            icons.add(new WidgetIconBuilder("#C4091C", 2.4f));
            icons.add(new WidgetIconBuilder("#045F20", 2.4f));
            icons.add(new WidgetIconBuilder("#080E5C", 2.4f));

            icons.add(new WidgetIconBuilder("#E3C64E", 2.4f));
            icons.add(new WidgetIconBuilder("#DBA346", 2.4f));
            icons.add(new WidgetIconBuilder("#DF8B42", 2.4f));
            icons.add(new WidgetIconBuilder("#C97640", 2.4f));

            icons.add(new WidgetIconBuilder("#0491D9", 2.4f));
            icons.add(new WidgetIconBuilder("#16348B", 2.4f));
            icons.add(new WidgetIconBuilder("#A21F55", 2.4f));
            icons.add(new WidgetIconBuilder("#166536", 2.4f));

            // Position 20, the last of the 21 entries.
            icons.add(new WidgetIconBuilder("#FFFFFE", 2.4f));

            // This block is position 19 in skins.
            int skinId = 21;
            String name = "LED2017";
            int layoutRes = R.drawable.remote_skin_21_isunroad2;
            // Same pair as skin 19.
            int groupLayout[] = new int[]{0, 1};
            int headerOrder[] = new int[]{0, 1, 6, 7, 8, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

        /* ZH17 :: 0022 */
        {
            // False at positions 0, 1, 2 and 5, true elsewhere.
            final boolean[] isRealMask = new boolean[]{
                    false, false, false, true,
                    true, false, true, true,
                    true, true, true, true,
                    true, true, true, true,
                    true, true, true, true,
                    true
            };
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            final float[] gridX = new float[]{29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f, 29.16f, 50.0f, 70.84f};
            final float[] gridY = new float[]{12.87f, 12.87f, 12.87f, 24.91f, 24.91f, 24.91f, 36.95f, 36.95f, 36.95f, 48.99f, 48.99f, 48.99f, 61.04f, 61.04f, 61.04f, 73.07f, 73.07f, 73.07f, 85.11f, 85.11f, 85.11f};
            // Same 21 fields in the same order as skin 18.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.l5, IrCodes.m5, IrCodes.n5, IrCodes.o5,
                    IrCodes.p5, IrCodes.q5, IrCodes.r5, IrCodes.s5,
                    IrCodes.t5, IrCodes.u5, IrCodes.v5, IrCodes.w5,
                    IrCodes.x5, IrCodes.y5, IrCodes.z5, IrCodes.A5,
                    IrCodes.B5, IrCodes.C5, IrCodes.D5, IrCodes.E5,
                    IrCodes.F5
            };

            // Positions 0 to 14 mix w drawables from skin 14, in a new order, with z drawables.
            // Positions 3 and 8 to 11 are the z ones.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w4));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_z4));

            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w20));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w16));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w24));

            icons.add(new WidgetIconBuilder(R.drawable.remote_button_z9));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_z10));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_z11));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_z12));

            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_w7));

            // Positions 15 to 20 are strings with 3.0f, the same float that skin 14 uses.
            icons.add(new WidgetIconBuilder("#ED8525", 3.0f));
            icons.add(new WidgetIconBuilder("#69CC7C", 3.0f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 3.0f));

            icons.add(new WidgetIconBuilder("#EBC51C", 3.0f));
            icons.add(new WidgetIconBuilder("#493382", 3.0f));
            icons.add(new WidgetIconBuilder("#BA2A69", 3.0f));

            // This block is position 20 in skins.
            int skinId = 22;
            String name = "ZH17";
            int layoutRes = R.drawable.remote_skin_21_zh17;
            // {2, 5} with {2, 5, 1, 0, 3, 99}; no other block passes this pair.
            int groupLayout[] = new int[]{2, 5};
            int headerOrder[] = new int[]{2, 5, 1, 0, 3, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

        /* RGB Music Controller :: 0023 */
        {
            // Forty flags, false at 0 to 3, 11, 15, 19, 23, 24 and 25. Unlike skin 11, positions
            // 11, 15, 19 and 23, the 81.96 column of the rows with strings, are false here, and
            // icons has drawables there.
            final boolean[] isRealMask = new boolean[]{false, false, false, false, true, true, true, true, true, true, true, false, true, true,
                    true, false, true, true, true, false, true, true, true, false, false, false, true, true, true, true,
                    true, true, true, true, true, true, true, true, true, true};

            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f,
                    15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f,
                    15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f,
                    15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            // gridX and gridY repeat skin 11's 40 positions: skin 6's columns over its first ten
            // rows.
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f,
                    81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f,
                    81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f,
                    81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            // Ten rows of four, from 7.73 to 83.93.
            final float[] gridY = new float[]{7.73f, 7.73f, 7.73f, 7.73f, 16.2f, 16.2f, 16.2f, 16.2f, 24.67f, 24.67f, 24.67f, 24.67f,
                    33.13f, 33.13f, 33.13f, 33.13f, 41.6f, 41.6f, 41.6f, 41.6f, 50.06f, 50.06f, 50.06f, 50.06f, 58.53f,
                    58.53f, 58.53f, 58.53f, 66.99f, 66.99f, 66.99f, 66.99f, 75.46f, 75.46f, 75.46f, 75.46f, 83.93f,
                    83.93f, 83.93f, 83.93f};
            // z3 through m4, with a4_2 at position 27 and k4_2 at position 37. None of these 40
            // fields appears in another block's irSet.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.z3, IrCodes.A3, IrCodes.B3, IrCodes.C3, IrCodes.D3, IrCodes.E3, IrCodes.F3, IrCodes.G3, IrCodes.H3, IrCodes.I3, IrCodes.J3,
                    IrCodes.K3, IrCodes.L3, IrCodes.M3, IrCodes.N3, IrCodes.O3, IrCodes.P3, IrCodes.Q3, IrCodes.R3, IrCodes.S3, IrCodes.T3, IrCodes.U3, IrCodes.V3,
                    IrCodes.W3, IrCodes.X3, IrCodes.Y3, IrCodes.Z3, IrCodes.a4_2, IrCodes.b4, IrCodes.c4, IrCodes.d4, IrCodes.e4, IrCodes.f4, IrCodes.g4, IrCodes.h4,
                    IrCodes.i4, IrCodes.j4, IrCodes.k4_2, IrCodes.l4, IrCodes.m4
            };

            // The strings at positions 8 to 10, 12 to 14, 16 to 18 and 20 to 22 pass 0.0f. The
            // other positions hold 40m_ drawables or g3 and g4 from skin 4.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_g4));

            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_8));

            icons.add(new WidgetIconBuilder("#CC3A27", 0.0f));
            icons.add(new WidgetIconBuilder("#69CC7C", 0.0f));
            icons.add(new WidgetIconBuilder("#1E71BF", 0.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_12));

            icons.add(new WidgetIconBuilder("#D95832", 0.0f));
            icons.add(new WidgetIconBuilder("#5CC1C9", 0.0f));
            icons.add(new WidgetIconBuilder("#3E2F58", 0.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_16));

            icons.add(new WidgetIconBuilder("#ED8525", 0.0f));
            icons.add(new WidgetIconBuilder("#2E8397", 0.0f));
            icons.add(new WidgetIconBuilder("#653260", 0.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_20));

            icons.add(new WidgetIconBuilder("#EBC51C", 0.0f));
            icons.add(new WidgetIconBuilder("#1D6D92", 0.0f));
            icons.add(new WidgetIconBuilder("#A8468F", 0.0f));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_24));

            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_25));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_26));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_27));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_28));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_29));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_30));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_31));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_32));

            // Positions 32 to 35 take 40m_37 to 40m_40, and 36 to 39 take 40m_33 to 40m_36. So at
            // the end of the list the drawable number is not position plus one.
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_37));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_38));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_39));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_40));

            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_33));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_34));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_35));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_40m_36));

            // This block is position 21 in skins.
            int skinId = 23;
            String name = "RGB Music Controller";
            int layoutRes = R.drawable.remote_skin_40_rgb_music;
            int groupLayout[] = new int[]{3, 2};
            int headerOrder[] = new int[]{3, 2, 1, 0, 7, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);

            skins.add(skin);
        }

        /* Chrismote :: 0024 */
        {
            // Twenty flags with the same pattern as skin 12.
            final boolean[] isRealMask = new boolean[]{
                    false, false, false, false,
                    true, true, true, true, true, true, true, true,
                    true, true, true, true, true, true, true, true
            };
            final float[] buttonSize = new float[]{15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f, 15.83f};
            final float[] gridX = new float[]{18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f, 18.04f, 39.35f, 60.65f, 81.96f};
            final float[] gridY = new float[]{20.83f, 20.83f, 20.83f, 20.83f, 32.49f, 32.49f, 32.49f, 32.49f, 44.14f, 44.14f, 44.14f, 44.14f, 55.8f, 55.8f, 55.8f, 55.8f, 67.45f, 67.45f, 67.45f, 67.45f};
            // The same twenty fields in the same order as skin 12, over the same grid.
            final IrBurst[] irSet = new IrBurst[]{
                    IrCodes.n4, IrCodes.o4, IrCodes.p4, IrCodes.q4,
                    IrCodes.r4, IrCodes.s4, IrCodes.t4, IrCodes.u4, IrCodes.v4, IrCodes.w4, IrCodes.x4, IrCodes.y4,
                    IrCodes.z4, IrCodes.A4, IrCodes.B4, IrCodes.C4, IrCodes.D4, IrCodes.E4, IrCodes.F4, IrCodes.G4
            };

            // ch drawables fill positions 0 to 3 and 12 to 19, and m5 to m12 from skin 12 fill
            // positions 4 to 11.
            final ArrayList<WidgetIconBuilder> icons = new ArrayList<>();
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_ch1));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_ch2));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_ch3));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_ch4));

            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m5));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m6));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m7));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m8));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m9));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m10));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m11));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_m12));

            icons.add(new WidgetIconBuilder(R.drawable.remote_button_ch13));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_ch14));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_ch15));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_ch16));

            icons.add(new WidgetIconBuilder(R.drawable.remote_button_ch17));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_ch18));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_ch19));
            icons.add(new WidgetIconBuilder(R.drawable.remote_button_ch20));

            // The last block, at position 22. skins holds 23 panels once this append runs.
            int skinId = 24;
            String name = "Chrismote";
            int layoutRes = R.drawable.remote_skin_20_ch;
            // Same pair as skin 12.
            int groupLayout[] = new int[]{2, 3};
            int headerOrder[] = new int[]{2, 3, 1, 0, 12, 99};

            RemotePanel skin = new RemotePanel(skinId, name, layoutRes, icons, buttonSize, gridX, gridY, irSet, isRealMask, groupLayout, headerOrder);
            skins.add(skin);
        }

        /* Insert a remote table row for every skin that has none yet */
        final ArrayList<RemoteEntry> skinsUnToch = database.getAllRemotes();
        // The row list is compared by count only. With 23 panels, a stored count of 23 skips the
        // per-panel pass entirely, while null or any other count runs it. The pass only inserts,
        // so rows whose id belongs to no panel remain in the table.
        if (skinsUnToch == null || skinsUnToch.size() != skins.size()) {
            // The counter is a boxed Integer. Each comparison and each skins.get call unbox it,
            // and ++ boxes a new value, so it steps through positions 0 to 22 like an int.
            for (Integer curSkinId = 0; curSkinId < skins.size(); curSkinId++) {
                // Reads the static field directly; within init this is the same list the blocks
                // just filled.
                RemotePanel rs = SkinRegistry.skins.get(curSkinId);
                // A row is inserted only when getRemoteById finds none for this panel's
                // getIndex(). A rerun over a partly seeded table therefore adds only the absent
                // rows.
                if (database.getRemoteById(rs.getIndex()) == null) {
                    int remoteId = rs.getIndex();
                    // A writable handle is opened and closed around each single insert. An empty
                    // table costs 23 such open-and-close pairs.
                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    // Three columns are written: the panel's id and two flags.
                    ContentValues values = new ContentValues();
                    values.put("remote_id", Integer.valueOf(remoteId));
                    // Every new row gets 1 in both remote_autoon and remote_faved.
                    values.put("remote_autoon", Integer.valueOf(1));
                    values.put("remote_faved", Integer.valueOf(1));
                    writableDatabase.insert("remote_table_name", null, values);
                    // Closed right after the insert, before the loop looks up the next panel.
                    writableDatabase.close();
                }
            }
        }

        // Computed after seeding, so each panel's row exists when the next line reads it.
        allIds = getAllSkinIds();
        // Must come before the next line. getEnabledSkins reuses enabledIds when it is already
        // set, so this order makes both lists come from the same database reads.
        enabledIds = getEnabledSkinIds();
        // cachedSkins now holds the enabled panels in skins order; getSkinAt indexes it.
        cachedSkins = getEnabledSkins();

        // Reached only when every step above returned normally.
        initialized = true;
    }

    /**
     * Passes {@code value} to the database for every registered skin id.
     * Must be called after {@link #init(Context)}.
     */
    public static void applyAutoOn(boolean value) {
        // Throws NullPointerException if init has not run, because allIds is still null. The loop
        // writes through setRemoteFaved, one call per index.
        for (final int id : allIds) {
            // enabledIds and cachedSkins are not reassigned here, so they keep describing the
            // state from before these writes.
            database.setRemoteFaved(id, value);
        }
    }

    /**
     * Sets the current mode; modes 0, 2 and 3 set {@code modeFlag}, modes 1 and 4 clear it.
     */
    public static void setMode(int newMode) {
        // mode is stored before the switch. A value such as 7 is therefore kept in mode while
        // modeFlag stays whatever it was.
        mode = newMode;
        // Values outside 0 to 4 match no case and leave the switch without a change.
        switch (newMode) {
            case 0:
            case 2:
            case 3:
                modeFlag = true;
                break;
            // Case 4 appears here, so setMode(4) gives the same modeFlag value that the field
            // defaults start with.
            case 1:
            case 4:
                modeFlag = false;
                break;
        }
    }

    /**
     * Returns all registered skin IDs.
     */
    public static ArrayList<Integer> getAllSkinIds() {
        // A new list on each call, so callers may change it without touching allIds.
        final ArrayList<Integer> altInd = new ArrayList<>();
        // Walks skins by position. After init, the first five entries come from the panels built
        // with skinId 1, 2, 3, 4 and 8.
        for (int p = 0; p < skins.size(); p++) {
            // Reads each panel's index field, the same field getEnabledSkinIds and getEnabledSkins
            // compare.
            altInd.add(skins.get(p).index);
        }
        return altInd;
    }

    /**
     * Returns the IDs of the enabled skins, or the first skin's ID if none is enabled.
     */
    public static ArrayList<Integer> getEnabledSkinIds() {
        // Issues one getRemoteById query per panel, 23 after init.
        final ArrayList<Integer> altInd = new ArrayList<>();
        for (int i = 0; i < skins.size(); i++) {
            // Dereferences the row directly, so every panel needs a row. init's seeding pass
            // provides one whenever the stored row count differs from the panel count.
            RemoteEntry re = database.getRemoteById(skins.get(i).index);
            // Only the exact value 1 counts, so 0 or any other number leaves the panel out.
            if (re.faved == 1) {
                altInd.add(skins.get(i).index);
            }
        }

        // The fallback keeps the list non-empty. It uses position 0 of skins, the panel built with
        // skinId 1, whatever that panel's row says.
        if (altInd.isEmpty()) {
            altInd.add(skins.get(0).index);
        }

        return altInd;
    }

    /**
     * Filters skins by membership in enabledIds, computing enabledIds first if it is null. The
     * result follows skins order, not enabledIds order, and lists each matching panel once.
     */
    public static ArrayList<RemotePanel> getEnabledSkins() {
        // The lazy fill touches the database, so before init it would fail on the null helper or
        // list.
        if (enabledIds == null)
            enabledIds = getEnabledSkinIds();

        // A new list on each call. init stores it in cachedSkins, and getSkinAt keeps using that
        // same list.
        final ArrayList<RemotePanel> altInd = new ArrayList<>();
        for (int i = 0; i < skins.size(); i++) {
            // contains scans the whole list, so 23 panels cost at most 23 × 23 comparisons. The
            // int index is boxed before the Integer equality test.
            if (enabledIds.contains(skins.get(i).index)) {
                altInd.add(skins.get(i));
            }
        }
        return altInd;
    }

    /**
     * Returns the position of {@code skinId} among the enabled or all skin IDs,
     * or -1 if it is not there.
     */
    public static int indexOfSkinId(int skinId, boolean isEnabledOnly) {

        // isEnabledOnly picks which list the position is counted in. The same index can sit at
        // different positions in the two lists.
        if (isEnabledOnly) {
            // Filled on demand, as in getEnabledSkins.
            if (enabledIds == null)
                enabledIds = getEnabledSkinIds();
            // indexOf compares by equals, so the int is boxed. If only the panels at skins
            // positions 0 and 4 are enabled, the index of the position-4 panel gives 1 here.
            return enabledIds.indexOf(skinId);

        } else {
            // Filled on demand; indexOfAllId has no such fill.
            if (allIds == null)
                allIds = getAllSkinIds();
            // Counts among all panels. The index of the panel built with skinId 5 gives 7, because
            // that block is the eighth registered.
            return allIds.indexOf(skinId);
        }
    }

    /**
     * Position i counts only enabled panels. If the enabled panels are those at skins positions 0
     * and 4, getSkinAt(1) returns skins.get(4).
     */
    public static RemotePanel getSkinAt(int i) {

        // Filled on demand, through getEnabledSkins and therefore through the database.
        if (cachedSkins == null)
            cachedSkins = getEnabledSkins();
        // Throws IndexOutOfBoundsException for i below 0 or at least the enabled count. The
        // fallback in getEnabledSkinIds guarantees at least one enabled panel.
        return cachedSkins.get(i);
    }

    /**
     * Gives the same answer as indexOfSkinId(i, false), but without the null check.
     */
    public static int indexOfAllId(int i) {
        // Throws NullPointerException when init has not yet set allIds; otherwise returns -1 for
        // an index no panel has.
        return allIds.indexOf(i);
    }

    /**
     * Takes a position in skins, not an id. getSkin(4) is the panel built with skinId 8, and
     * getSkin(7) the one built with skinId 5.
     */
    public static RemotePanel getSkin(int which) {
        // ArrayList's own bounds check applies, so after init any value outside 0 to 22 throws
        // IndexOutOfBoundsException.
        return skins.get(which);
    }

}
