/*
 * Tests the Split Swing program by calling its main method, finding the window it opens and
 * checking the title, size, menus and split pane. Style items are clicked on the event thread
 * while System.out is captured, and then the orientation, the divider position and the printed
 * line are checked. The exit test starts a second JVM whose main opens the program and clicks File
 * > Exit, and then expects exit status zero.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class SplitTest {

    /** Starts the program through Split.main and returns the frame it opens. */
    static JFrame start() throws Exception {
        // Frames that exist before the call are recorded so that a frame left open by an earlier
        // test in the same JVM is not taken for the new one.
        List<Frame> before = Arrays.asList(Frame.getFrames());
        Split.main(new String[0]);
        for (int i = 0; i < 100; i++) {
            // An empty invokeAndWait lets queued event-thread work finish before the frames are
            // checked; with 100 rounds and 50 ms sleeps the search gives up after about five
            // seconds.
            SwingUtilities.invokeAndWait(() -> { });
            for (Frame frame : Frame.getFrames()) {
                if (!before.contains(frame) && frame.isShowing()) {
                    return (JFrame) frame;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no frame opened");
    }

    static void click(JFrame frame, int menu, int item) throws Exception {
        // Menu and item are zero-based indexes, so (1, 1) is Style > Horizontal.
        SwingUtilities.invokeAndWait(() -> frame.getJMenuBar().getMenu(menu).getItem(item).doClick());
    }

    static JSplitPane splitPane(JFrame frame) {
        // The split pane must be the first child of the content pane, or this cast fails.
        return (JSplitPane) frame.getContentPane().getComponent(0);
    }

    /** Waits for the layout to settle and checks that the divider stands at the middle. */
    static void assertAtMiddle(JSplitPane pane) throws Exception {
        int along = pane.getOrientation() == JSplitPane.VERTICAL_SPLIT ? pane.getHeight() : pane.getWidth();
        // With a length of 200 and a divider size of 10, the middle is (200 - 10) / 2 = 95.
        int middle = (along - pane.getDividerSize()) / 2;
        // Polls for about one second, allowing 3 pixels for rounding.
        for (int i = 0; i < 20 && Math.abs(pane.getDividerLocation() - middle) > 3; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> { });
        }
        assertEquals(middle, pane.getDividerLocation(), 3);
    }

    @Test
    void startOpensWindowWithMenusSplitAtHalf() throws Exception {
        JFrame frame = start();
        assertEquals("Split", frame.getTitle());
        assertEquals(250, frame.getWidth());
        assertEquals(300, frame.getHeight());
        JMenuBar bar = frame.getJMenuBar();
        assertEquals("File", bar.getMenu(0).getText());
        assertEquals("Exit", bar.getMenu(0).getItem(0).getText());
        assertEquals("Style", bar.getMenu(1).getText());
        assertEquals("Vertical", bar.getMenu(1).getItem(0).getText());
        assertEquals("Horizontal", bar.getMenu(1).getItem(1).getText());
        assertEquals(JSplitPane.VERTICAL_SPLIT, splitPane(frame).getOrientation());
        assertAtMiddle(splitPane(frame));
    }

    /** Clicks a Style item and checks the turn, the divider and the line it prints and shows. */
    static void assertStyle(JFrame frame, int item, int orientation) throws Exception {
        JSplitPane pane = splitPane(frame);
        JTextArea firstSide = (JTextArea) ((JScrollPane) pane.getLeftComponent()).getViewport().getView();
        // The side is cleared so that afterwards it holds only the line written by this click.
        SwingUtilities.invokeAndWait(() -> firstSide.setText(""));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The stream is swapped only around the click, and finally restores it even when the click
        // throws.
        System.setOut(new PrintStream(printed, true));
        try {
            click(frame, 1, item);
        } finally {
            System.setOut(out);
        }
        assertEquals(orientation, pane.getOrientation());
        assertAtMiddle(pane);
        // The spelling "Devider" must match the program's output exactly.
        String line = "Devider Size: " + pane.getDividerSize();
        assertEquals(line + System.lineSeparator(), printed.toString());
        assertEquals(line, firstSide.getText());
    }

    @Test
    void horizontalThenVerticalTurnsPanesAndPrintsDividerSize() throws Exception {
        JFrame frame = start();
        // Horizontal goes first so that each click changes the orientation from the vertical
        // start.
        assertStyle(frame, 1, JSplitPane.HORIZONTAL_SPLIT);
        assertStyle(frame, 0, JSplitPane.VERTICAL_SPLIT);
    }

    @Test
    void exitEndsProgramWithStatusZero() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The child runs SplitTest.main on the same class path, so ending the program ends only
        // the child and not the JVM that runs the tests.
        Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "SplitTest")
                .inheritIO().start();
        // A child still running after 60 seconds is killed so that it does not outlive the test.
        if (!child.waitFor(60, TimeUnit.SECONDS)) {
            child.destroyForcibly();
            fail("the program did not end");
        }
        assertEquals(0, child.exitValue());
    }

    /** Run in the child JVM of exitEndsProgramWithStatusZero: starts the program and clicks File > Exit. */
    public static void main(String[] args) throws Exception {
        click(start(), 0, 0);
    }
}
