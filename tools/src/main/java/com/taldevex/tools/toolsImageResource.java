/*
 * Loads the tool's toolbar, catalog-tree, wizard and console images from the classpath once, into
 * public static fields that other classes read directly. All loading happens in the class's static
 * initializer, in declaration order, the first time the class is used. The wizard path is first
 * looked up in a locale bundle. Most images become ImageIcon objects, while two are kept as raw
 * bytes through readResourceBytes for callers that need the undecoded data.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.io.IOException;
import java.io.InputStream;

import javax.swing.ImageIcon;

/**
 * Holds static fields and is the class whose getResource resolves the leading-slash paths below
 * from the classpath root.
 */
class toolsImageResource
{
    /* locale bundle name */
    private static String bundleName = "com.taldevex.resource.resourceConsole";

    /* Toolbar ImageIcons */
    public static ImageIcon openIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Open16.gif"));
    /**
     * Every icon field is built while the class initializes. A path that getResource cannot find
     * yields a null URL, and the ImageIcon(URL) constructor throws on null, so one missing image
     * fails initialization of the whole class.
     */
    public static ImageIcon saveIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Save16.gif"));
    public static ImageIcon saveAsIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/SaveAs16.gif"));
    public static ImageIcon exportIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Export16.gif"));
    public static ImageIcon importIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Import16.gif"));
    public static ImageIcon printIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Print16.gif"));

    /**
     * Edit-group icons. As with every path here, the leading slash makes the lookup absolute from
     * the classpath root rather than relative to this class's package.
     */
    public static ImageIcon undoIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Undo16.gif"));
    public static ImageIcon redoIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Redo16.gif"));
    public static ImageIcon cutIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Cut16.gif"));
    public static ImageIcon copyIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Copy16.gif"));
    public static ImageIcon pasteIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Paste16.gif"));

    /**
     * Each icon field is public and non-final, so any class that can see it can replace an icon
     * for every later reader.
     */
    public static ImageIcon executeIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Execute16.gif"));
    public static ImageIcon executeAllIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/ExecuteAll16.gif"));
    public static ImageIcon functionIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Function16.gif"));
    public static ImageIcon keyIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Key16.gif"));
    public static ImageIcon lockIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Lock16.gif"));
    public static ImageIcon folderIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Folder16.gif"));
    public static ImageIcon bookmarksIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Bookmarks16.gif"));

    public static ImageIcon commitIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Commit16.gif"));
    public static ImageIcon rollbackIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Rollback16.gif"));

    /**
     * Resource names inside a jar are case-sensitive, so lowercase names such as addtables16.gif
     * and database16.gif must match the stored files exactly.
     */
    public static ImageIcon addTablesIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/addtables16.gif"));
    public static ImageIcon dropTableIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/DropTable16.gif"));
    public static ImageIcon indexIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Index16.gif"));
    public static ImageIcon schemaIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Schema16.gif"));
    public static ImageIcon userIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/User16.gif"));
    public static ImageIcon databaseIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/database16.gif"));
    public static ImageIcon dbPropertiesIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/DbProperties16.gif"));
    public static ImageIcon unloadIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Unload16.gif"));

    public static ImageIcon connectIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/connect16.gif"));
    public static ImageIcon disconnectIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Disconnect16.gif"));
    public static ImageIcon catalogIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Catalog16.gif"));
    public static ImageIcon refreshIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Refresh16.gif"));
    public static ImageIcon resultCopyIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/ResultCopy16.gif"));
    public static ImageIcon resultSelectAllIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/ResultSelectAll16.gif"));

    public static ImageIcon helpIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Help16.gif"));
    public static ImageIcon aboutIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/About16.gif"));

    public static ImageIcon executeUpdateIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/executeupdate.gif"));
    public static ImageIcon waitIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/toolbar/Wait16.gif"));

    /* catalog tree ImageIcons */
    public static ImageIcon catalogDatabaseIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/catalog/database.gif"));
    /**
     * Catalog icons come from a separate catalog directory and are images distinct from the
     * toolbar icons with similar names, such as databaseIcon.
     */
    public static ImageIcon catalogSchemaIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/catalog/schema.gif"));
    public static ImageIcon catalogAddTablesIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/catalog/addtables.gif"));
    public static ImageIcon catalogTableIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/catalog/table.gif"));
    public static ImageIcon catalogColumnHeaderIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/catalog/columnHeader.gif"));
    /**
     * Loads columnHeader.gif again as its own ImageIcon instance, so this field and
     * catalogColumnHeaderIcon3 do not share an object with catalogColumnHeaderIcon.
     */
    public static ImageIcon catalogColumnHeaderIcon2 = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/catalog/columnHeader.gif"));
    public static ImageIcon catalogColumnHeaderIcon3 = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/catalog/columnHeader.gif"));
    public static ImageIcon catalogColumnIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/catalog/column.gif"));
    public static ImageIcon catalogColumnDetailIcon = new ImageIcon(toolsImageResource.class.getResource("/com/taldevex/tools/resource/catalog/columnDetail.gif"));

    /* wizard image icon */
    public static ImageIcon wizardIcon = new ImageIcon(toolsImageResource.class.getResource(i18nManager.getString(bundleName, "Wizard_GIF")));
    /**
     * The wizard path comes from the resource bundle rather than a literal, and the same lookup
     * feeds both wizardIcon and these bytes. bundleName is declared above these fields, and static
     * initializers run in textual order, so moving it below would pass null as the bundle name.
     */
    public static byte[] wizardImageBytes = readResourceBytes(i18nManager.getString(bundleName, "Wizard_GIF"));

    /* some other icons */
    public static byte[] arrowSmallImageBytes = readResourceBytes("/com/taldevex/tools/resource/console/arrowSmall.gif");

    /**
     * Reads a classpath resource into a byte array, for callers that need raw image data rather
     * than an ImageIcon. If reading throws, null is returned. The stream is closed either way.
     */
    private static byte[] readResourceBytes(String resource)
    {
        byte[] b = null;
        // getResourceAsStream resolves the same absolute paths as getResource but hands back an
        // open stream, which the try-with-resources owns.
        try (InputStream in = toolsImageResource.class.getResourceAsStream(resource))
        {
            // Every byte up to the end of the stream, however many each read returns.
            b = in.readAllBytes();
        }
        catch (IOException io)
        {
        }
        // An existing but empty resource returns a zero-length array, not null, so callers can
        // tell it apart from a failed read.
        return b;
    }
}
