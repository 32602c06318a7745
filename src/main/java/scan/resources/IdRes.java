/*
 * Groups integer ids as static final constants, used to find views or tags by id. The values must
 * equal the ids assigned in the app's resources. A lookup such as findViewById with a stale value
 * returns null or a different view.
 */
package scan.resources;

public final class IdRes {

    /**
     * The ids from here down to status_bar_latest_event_content hold names of notification layout
     * parts and layout options.
     */
    public static final int action0 = 0x7F09003A;

 public static final int action_container = 0x7F090042;
 public static final int action_divider = 0x7F090044;
 public static final int action_image = 0x7F090045;
 public static final int action_text = 0x7F09004B;
 public static final int actions = 0x7F09004C;
 public static final int async = 0x7F09006A;
 public static final int blocking = 0x7F09007A;
 public static final int bottom = 0x7F09007B;
 public static final int cancel_action = 0x7F090094;
 public static final int chronometer = 0x7F0900A6;

    public static final int content = 0x7F0900BF;

    public static final int end = 0x7F0900F7;

    public static final int forever = 0x7F090113;
   public static final int icon = 0x7F090139;
 public static final int icon_group = 0x7F09013A;
 public static final int info = 0x7F090149;
 public static final int italic = 0x7F090150;
 public static final int left = 0x7F09015E;

    public static final int line1 = 0x7F090161;
 public static final int line3 = 0x7F090162;
 public static final int media_actions = 0x7F09016F;

    public static final int none = 0x7F0901A9;

    public static final int normal = 0x7F0901AA;
 public static final int notification_background = 0x7F0901AB;
 public static final int notification_main_column = 0x7F0901AC;
 public static final int notification_main_column_container = 0x7F0901AD;
 public static final int right = 0x7F0901FB;
 public static final int right_icon = 0x7F0901FD;
 public static final int right_side = 0x7F0901FE;

    public static final int start = 0x7F090254;
 public static final int status_bar_latest_event_content = 0x7F09025A;
 /**
  * From here the file mixes further notification ids with ids named for image modes and screen
  * bars.
  */
 public static final int end_padder = 0x7F0900F8;
 public static final int grayMode = 0x7F090125;
 public static final int magicColor = 0x7F09016D;
 public static final int original = 0x7F0901BF;
   public static final int text = 0x7F09026F;
 public static final int text2 = 0x7F090270;
 public static final int time = 0x7F090281;
 public static final int title = 0x7F090282;
 public static final int top = 0x7F090288;
 public static final int topBar = 0x7F090289;

    /**
     * Button ids are grouped together; their values do not follow declaration order, which does
     * not matter for lookups.
     */
    public static final int selectButton = 0x7F090226;
    public static final int scanButton = 0x7F09020E;
    public static final int cameraButton = 0x7F090093;

    public static final int scannedImage = 0x7F09020F;

    /**
     * The polygon, frame and image view ids follow. Code that looks up these views depends on
     * these values staying equal to the generated ids.
     */
    public static final int polygonView = 0x7F0901DF;
    public static final int doneButton = 0x7F0900E0;

    public static final int sourceFrame = 0x7F090242;

    public static final int BWMode = 0x7F090003;

    public static final int sourceImageView = 0x7F090243;
    /**
     * These three ids are named as tag keys rather than views; setTag and getTag with an id key
     * expect a resource id like these.
     */
    public static final int tag_transition_group = 0x7F090267;
    public static final int tag_unhandled_key_event_manager = 0x7F090268;
    public static final int tag_unhandled_key_listeners = 0x7F090269;

    /**
     * The constructor does nothing; all members are static.
     */
    public IdRes() {
    }
}
