/*
 * Builds a Swing window with a File/Style menu bar over a split pane holding two read-only,
 * line-wrapped text areas. main queues createAndShowGUI on the event dispatch thread, which builds
 * the menu bar and content pane from one Split instance and then shows the frame. That same
 * instance listens to every menu item, so actionPerformed works on the split pane and first text
 * area that createContentPane stored in fields.
 */
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class Split implements ActionListener {

    /**
     * Assigned only by createContentPane and read by actionPerformed, so they stay null until the
     * content pane exists.
     */
    JTextArea firstSide, secondSide;
    JSplitPane splitPane;

    public JMenuBar createMenuBar()
    {
        JMenu fileMenu = createFileMenu();
        JMenu styleMenu = createStyleMenu();

        JMenuBar menuBar = new JMenuBar();
        menuBar.add(fileMenu);
        menuBar.add(styleMenu);
        return menuBar;
    }

    protected JMenu createFileMenu()
    {
        JMenu menu = new JMenu("File");
        menu.setMnemonic(KeyEvent.VK_F);

        JMenuItem menuItem = new JMenuItem("Exit");
        menuItem.setMnemonic(KeyEvent.VK_E);
        // The item's action command defaults to its label, which is what actionPerformed compares
        // against.
        menuItem.addActionListener(this);
        menu.add(menuItem);

        return menu;
    }

    protected JMenu createStyleMenu()
    {
        JMenu menu = new JMenu("Style");
        menu.setMnemonic(KeyEvent.VK_S);

        JMenuItem menuItem = new JMenuItem("Vertical");
        menuItem.setMnemonic(KeyEvent.VK_V );
        menuItem.addActionListener(this);
        menu.add(menuItem);

        menuItem = new JMenuItem("Horizontal");
        menuItem.setMnemonic(KeyEvent.VK_H );
        menuItem.addActionListener(this);
        menu.add(menuItem);

        return menu;
    }

    public Container createContentPane() {
        //Create the content-pane-to-be.
        JPanel contentPane = new JPanel(new BorderLayout());
        contentPane.setOpaque(true);

        //Create a scrolled text area.
        firstSide = new JTextArea();
        firstSide.setEditable(false);

        firstSide.setLineWrap(true);
        JScrollPane scrollPaneFirstSide = new JScrollPane(firstSide);
        // With line wrap on, long lines wrap to the viewport width, so a horizontal scroll bar is
        // never needed.
        scrollPaneFirstSide.setHorizontalScrollBarPolicy(
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        //Create a second scrolled text area.
        secondSide = new JTextArea();
        secondSide.setEditable(false);
        secondSide.setLineWrap(true);
        JScrollPane scrollPaneSecondSide = new JScrollPane(secondSide);
        scrollPaneSecondSide.setHorizontalScrollBarPolicy(
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        //Create a split pane with the two scroll panes in it.
        splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                scrollPaneFirstSide, scrollPaneSecondSide);
        // Adds arrow buttons on the divider that collapse either side in one click.
        splitPane.setOneTouchExpandable(true);
        // A proportional divider location only takes effect once the pane has a size, so
        // createAndShowGUI sets it again after the frame is shown.
        splitPane.setDividerLocation(.5);

        contentPane.add(splitPane, BorderLayout.CENTER);
        return contentPane;
    }

    public void actionPerformed(ActionEvent evt) {
        String command = evt.getActionCommand();

        // Dispatch is by label text, so renaming a menu item without changing the matching string
        // here makes that item do nothing.
        if (command.equals("Exit")) {
            System.exit(0);
        }
        else if (command.equals("Vertical"))
        {
            splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
            // Re-centers the divider along the new axis, since the old pixel position was measured
            // along the other one; for a pane 240 pixels wide with a 10-pixel divider it lands at
            // (240 - 10) * 0.5 = 115.
            splitPane.setDividerLocation(.5);
            System.out.println("Devider Size: " + splitPane.getDividerSize());
            // setText replaces the whole contents and works even though the area is not
            // user-editable.
            firstSide.setText("Devider Size: " + splitPane.getDividerSize());
        }
        else if (command.equals("Horizontal"))
        {
            splitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
            splitPane.setDividerLocation(.5);
            System.out.println("Devider Size: " + splitPane.getDividerSize());
            firstSide.setText("Devider Size: " + splitPane.getDividerSize());
        }
    }

    private static void createAndShowGUI() {
        JFrame frame = new JFrame("Split");
        // Closing the window ends the JVM, the same as the Exit item.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        Split app = new Split();
        //Specify the menu bar and content pane.
        frame.setJMenuBar(app.createMenuBar());
        frame.setContentPane(app.createContentPane());

        //Display the window.
        frame.setSize(250, 300);
        frame.setVisible(true);
        app.splitPane.setDividerLocation(.5);
    }

    public static void main(String argv[]) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Turns off bold fonts in the Metal look and feel; it must be set before any
                // component is created to take effect.
                UIManager.put("swing.boldMetal", Boolean.FALSE);
                createAndShowGUI();
            }
        });
    }

}
