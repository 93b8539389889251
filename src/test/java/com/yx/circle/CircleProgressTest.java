/*
 * Builds CircleProgress views from attribute sets and lays them out at a fixed size with progress
 * 25. They draw into a Recorder canvas that keeps clip rectangles, clip paths and rotations
 * instead of painting. The drawing test checks where each style (rect, nine_patch, sector and
 * rotate) puts the edge of the filled share. The touch tests feed MotionEvents straight to
 * onTouchEvent and read progress back from the view and from a seekbar listener.
 */
package com.yx.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.calvevel.taskkiller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyPath;
import org.robolectric.shadows.ShadowPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 13: CircleProgress draws each style's share and, as a seekbar, takes progress from touch.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleProgressTest {

    /** What the view did to the canvas while it drew. */
    private static final class Recorder extends Canvas {
        final List<Rect> clips = new ArrayList<>();
        final List<Path> paths = new ArrayList<>();
        final List<Float> turns = new ArrayList<>();

        Recorder() {
            super(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        }

        @Override
        public boolean clipRect(Rect rect) {
            // Keeps a copy, so a rect changed later does not alter the record; nothing is actually
            // clipped.
            clips.add(new Rect(rect));
            return true;
        }

        @Override
        public boolean clipPath(Path path) {
            // Keeps a copy for the same reason; the path is not applied.
            paths.add(new Path(path));
            return true;
        }

        @Override
        public void rotate(float degrees) {
            // Only the angle is kept; the canvas is not turned.
            turns.add(degrees);
        }
    }

    /**
     * A clickable view of this style laid out at 200 x h px without padding, at 25 of 100; more
     * attributes come as name and value pairs.
     */
    private static CircleProgress laidOut(String style, int drawable, int height, boolean seekbar,
            String... more) {
        AttributeSetBuilder attributes = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.clickable, "true")
                .addAttribute(R.attr.progress_style, style)
                .addAttribute(R.attr.progress_drawable, "@drawable/" + name(drawable))
                .addAttribute(R.attr.background, "@drawable/ring_background")
                .addAttribute(R.attr.is_seekbar, String.valueOf(seekbar));
        // Values are read in name and value pairs, so an odd count throws. Names resolve to attrs
        // of the app package.
        for (int i = 0; i < more.length; i += 2) {
            attributes.addAttribute(RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(more[i], "attr", "com.calvevel.taskkiller"), more[i + 1]);
        }
        CircleProgress view = new CircleProgress(RuntimeEnvironment.getApplication(), attributes.build());
        // With no padding the content area is the whole 200 x h view, so the shares below are
        // plain fractions of it.
        view.setPadding(0, 0, 0, 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, height);
        // 25 of 100 is a quarter, which is 50 px of 200 for the rect style.
        view.setProgress(25);
        return view;
    }

    private static String name(int drawable) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(drawable);
    }

    @Test
    public void eachStyleDrawsTheFilledShare() {
        Recorder rect = new Recorder();
        laidOut("rect", R.drawable.memory_green, 100, false).draw(rect);
        // The last clip is the share: a quarter of the 200 px width, at full height.
        assertEquals(new Rect(0, 0, 50, 100), rect.clips.get(rect.clips.size() - 1));

        CircleProgress ninePatch = laidOut("nine_patch", R.drawable.memory_green, 100, false);
        ninePatch.draw(new Recorder());
        assertEquals(new Rect(0, 0, 50, 100), ninePatch.progressDrawable.getBounds());

        // 25% of the 270 degrees from 135: the edge of the share is at 202 degrees
        Recorder sector = new Recorder();
        laidOut("sector", R.drawable.progress_ring, 200, false).draw(sector);
        List<ShadowPath.Point> points =
                ((ShadowLegacyPath) Shadow.extract(sector.paths.get(sector.paths.size() - 1))).getPoints();
        ShadowPath.Point center = points.get(0);
        ShadowPath.Point edge = points.get(2);
        double angle = Math.toDegrees(Math.atan2(edge.getY() - center.getY(), edge.getX() - center.getX()));
        // atan2 on screen coordinates gives angles from -180 to 180, so 135 + 67.5 = 202.5 degrees
        // reads as -157.5, within 0.5 of -158.
        assertEquals(202 - 360, angle, 0.5);

        Recorder rotate = new Recorder();
        laidOut("rotate", R.drawable.progress_ring, 200, false).draw(rotate);
        // A quarter of 270 is 67.5, and the test expects a turn of exactly 67.
        assertTrue(rotate.turns.contains(67f));

        // with no background, rotate and sector take the content area
        CircleProgress bare = new CircleProgress(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.progress_style, "rotate")
                        .addAttribute(R.attr.progress_drawable, "@drawable/progress_ring").build());
        // Laid out at 200 x 100 without measure, padding reset or background.
        bare.layout(0, 0, 200, 100);
        bare.setProgress(25);
        Recorder turned = new Recorder();
        bare.draw(turned);
        assertTrue(turned.turns.contains(67f));
        assertEquals(new Rect(0, 0, 200, 100), bare.progressDrawable.getBounds());
    }

    private static void touch(CircleProgress view, int action, float x, float y) {
        // Down and event times are 0 and there is no meta state; the handler is called directly,
        // not through dispatch.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static final class Listener implements SeekBar.OnSeekBarChangeListener {
        final List<Integer> changes = new ArrayList<>();
        int starts;

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            changes.add(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            starts++;
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
        }
    }

    @Test
    public void seekbarTakesProgressAlongTheAxisAndOnlyWhenItIsOne() {
        CircleProgress view = laidOut("rect", R.drawable.memory_green, 100, true);
        Listener listener = new Listener();
        view.setOnSeekBarChangeListener(listener);

        touch(view, MotionEvent.ACTION_DOWN, 150, 50);
        touch(view, MotionEvent.ACTION_MOVE, 50, 50);
        touch(view, MotionEvent.ACTION_UP, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 180, 50);

        // Down at 150 of 200 gives 75 and the move to 50 gives 25. The move after up changes
        // nothing, and tracking starts only once.
        assertEquals(List.of(75, 25), listener.changes);
        assertEquals(1, listener.starts);
        CircleProgress plain = laidOut("rect", R.drawable.memory_green, 100, false);
        touch(plain, MotionEvent.ACTION_DOWN, 150, 50);
        // Without is_seekbar the touch leaves the 25 from laidOut.
        assertEquals(25, plain.getProgress());

        // vertical and inverse: a quarter of the way down the track is 25
        CircleProgress down = laidOut("rect", R.drawable.memory_green, 200, true,
                "orientation", "vertical", "inverse", "true");
        // Progress is set to zero first, so the 25 below comes from the touch.
        down.setProgress(0);
        touch(down, MotionEvent.ACTION_DOWN, 100, 50);
        assertEquals(25, down.getProgress());
    }

    @Test
    public void seekbarSectorTakesTheAngleAndRefusesJumpsAndTheGap() {
        CircleProgress view = laidOut("sector", R.drawable.progress_ring, 200, true);
        // Progress starts at zero, with the centre at (100, 100).
        view.setProgress(0);

        touch(view, MotionEvent.ACTION_DOWN, 50, 100);   // 180 degrees: 45 of 270
        // 45 / 270 of 100 is 16.7, and the fraction is dropped.
        assertEquals(16, view.getProgress());
        touch(view, MotionEvent.ACTION_MOVE, 50, 50);    // 225 degrees: 90 of 270
        // 90 / 270 of 100 is 33.3, kept as 33.
        assertEquals(33, view.getProgress());
        touch(view, MotionEvent.ACTION_MOVE, 150, 100);  // 0 degrees: 83, a jump of 50
        // The large jump is refused, so progress stays where it was.
        assertEquals(33, view.getProgress());
        touch(view, MotionEvent.ACTION_MOVE, 100, 150);  // 90 degrees: in the gap
        assertEquals(33, view.getProgress());
    }
}
