/*
 * Holds 799 named int constants. Each value from 2131820544 through 2131821342 appears exactly
 * once, so every name maps to a distinct int and the set fills that range with no gaps. Other code
 * reads the fields statically. There is no state, no method and no call order to respect. Every
 * field is static final with a literal initializer, so each is a compile-time constant that the
 * Java compiler copies into any class reading it. A changed value therefore reaches other classes
 * only after they are recompiled. Declaration order mostly matches ascending value, but several
 * groups below break that pattern.
 */
package com.cyratro;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated; the static fields are its whole content. Each field is its own literal and none
 * refers to another. Adding, removing or renumbering one field therefore never shifts any other
 * value here, but it can break the no-repeat, no-gap property the rest of the class keeps.
 */
public final class R$style {
  /**
   * This is the lowest value in the class. It and the three fields after it form the run
   * 2131820544 to 2131820547, each one above the field before it. As a constant expression, any
   * field here may serve as a switch case label. Two names from this class in one switch never
   * collide at compile time, because no value repeats.
   */
  public static final int ActivityTranslucent = 2131820544;

  public static final int AlertDialog_AppCompat = 2131820545;

  public static final int AlertDialog_AppCompat_Light = 2131820546;

  public static final int AndroidThemeColorAccentYellow = 2131820547;

  /**
   * The five fields whose names begin with Animation_ run from 2131820548 to 2131820552 in
   * declaration order. The two fields after them take 2131820553 and 2131820554, so the ascending
   * sequence stays unbroken up to the first Base_ name.
   */
  public static final int Animation_AppCompat_Dialog = 2131820548;

  public static final int Animation_AppCompat_DropDownUp = 2131820549;

  public static final int Animation_AppCompat_Tooltip = 2131820550;

  public static final int Animation_Design_BottomSheetDialog = 2131820551;

  public static final int Animation_MaterialComponents_BottomSheetDialog = 2131820552;

  public static final int AppBaseTheme = 2131820553;

  public static final int AppTheme = 2131820554;

  /**
   * These two AlertDialog fields take 2131820555 and 2131820556. The three Base_Animation_ fields
   * then continue at 2131820557 to 2131820559, and Base_CardView follows at 2131820560, still one
   * step per declared field.
   */
  public static final int Base_AlertDialog_AppCompat = 2131820555;

  public static final int Base_AlertDialog_AppCompat_Light = 2131820556;

  public static final int Base_Animation_AppCompat_Dialog = 2131820557;

  public static final int Base_Animation_AppCompat_DropDownUp = 2131820558;

  public static final int Base_Animation_AppCompat_Tooltip = 2131820559;

  public static final int Base_CardView = 2131820560;

  /**
   * Declaration order and value order part here. This field holds 2131820562, while the next
   * field, declared later, holds 2131820561. Code that walks these fields in source order and
   * expects each value to be one above the last would fail at exactly this pair. Compare values
   * directly rather than relying on where a field sits.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 2131820562;

  /**
   * At 2131820561 this field is one below the field declared just before it. Sorted by value, it
   * sits directly after Base_CardView at 2131820560, and the field above it comes next.
   */
  public static final int Base_DialogWindowTitle_AppCompat = 2131820561;

  /**
   * The three Base_MaterialAlertDialog_ fields take 2131820563, 2131820564 and 2131820565. They
   * resume strict one-step ascent after the swapped pair just above.
   */
  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131820563;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131820564;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131820565;

  /**
   * This starts an unbroken run of 52 fields whose names begin with Base_TextAppearance_, valued
   * 2131820566 through 2131820617. Subtracting 2131820566 from 2131820617 and adding one gives the
   * 52. Within the run, each field is exactly one above the field declared before it.
   */
  public static final int Base_TextAppearance_AppCompat = 2131820566;

  public static final int Base_TextAppearance_AppCompat_Body1 = 2131820567;

  public static final int Base_TextAppearance_AppCompat_Body2 = 2131820568;

  public static final int Base_TextAppearance_AppCompat_Button = 2131820569;

  public static final int Base_TextAppearance_AppCompat_Caption = 2131820570;

  public static final int Base_TextAppearance_AppCompat_Display1 = 2131820571;

  public static final int Base_TextAppearance_AppCompat_Display2 = 2131820572;

  public static final int Base_TextAppearance_AppCompat_Display3 = 2131820573;

  public static final int Base_TextAppearance_AppCompat_Display4 = 2131820574;

  public static final int Base_TextAppearance_AppCompat_Headline = 2131820575;

  public static final int Base_TextAppearance_AppCompat_Inverse = 2131820576;

  public static final int Base_TextAppearance_AppCompat_Large = 2131820577;

  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131820578;

  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131820579;

  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131820580;

  public static final int Base_TextAppearance_AppCompat_Medium = 2131820581;

  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131820582;

  public static final int Base_TextAppearance_AppCompat_Menu = 2131820583;

  public static final int Base_TextAppearance_AppCompat_SearchResult = 2131820584;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131820585;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131820586;

  public static final int Base_TextAppearance_AppCompat_Small = 2131820587;

  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131820588;

  public static final int Base_TextAppearance_AppCompat_Subhead = 2131820589;

  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131820590;

  public static final int Base_TextAppearance_AppCompat_Title = 2131820591;

  /**
   * Worked position inside the run: 2131820592 minus the run's first value 2131820566 is 26. This
   * is therefore the 27th field of the Base_TextAppearance_ block, and the 26 fields above it in
   * the block are its only smaller neighbours there.
   */
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131820592;

  public static final int Base_TextAppearance_AppCompat_Tooltip = 2131820593;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131820594;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131820595;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131820596;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131820597;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131820598;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131820599;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131820600;

  public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131820601;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131820602;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131820603;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131820604;

  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131820605;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131820606;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131820607;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131820608;

  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131820609;

  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131820610;

  public static final int Base_TextAppearance_MaterialComponents_Badge = 2131820611;

  public static final int Base_TextAppearance_MaterialComponents_Button = 2131820612;

  public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131820613;

  public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131820614;

  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131820615;

  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131820616;

  /**
   * This closes the Base_TextAppearance_ run at 2131820617. The next field begins a new group at
   * 2131820618, so the boundary between the two groups leaves no unused value.
   */
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131820617;

  /**
   * Fields beginning with Base_Theme_AppCompat occupy the 14 values 2131820618 to 2131820631. They
   * are not in declaration order, because each DialogWhenLarge entry is declared ahead of three
   * Dialog_ entries that hold lower values.
   */
  public static final int Base_Theme_AppCompat = 2131820618;

  public static final int Base_Theme_AppCompat_CompactMenu = 2131820619;

  public static final int Base_Theme_AppCompat_Dialog = 2131820620;

  /**
   * This field holds 2131820624, yet it is declared before Dialog_Alert, Dialog_FixedSize and
   * Dialog_MinWidth at 2131820621, 2131820622 and 2131820623. Sorted by value it comes right after
   * Dialog_MinWidth, so the sorted sequence reads 620, 621, 622, 623, 624 in the last three
   * digits.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131820624;

  public static final int Base_Theme_AppCompat_Dialog_Alert = 2131820621;

  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131820622;

  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131820623;

  /**
   * At 2131820625 the run is back in step with declaration order: the field just above, declared
   * earlier, holds 2131820623. The two values between them, 2131820624 and the previous
   * DialogWhenLarge entry, are already used.
   */
  public static final int Base_Theme_AppCompat_Light = 2131820625;

  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131820626;

  public static final int Base_Theme_AppCompat_Light_Dialog = 2131820627;

  /**
   * This repeats the pattern above for the Light group. This field holds 2131820631, while the
   * three fields declared after it hold 2131820628, 2131820629 and 2131820630. 2131820631 is the
   * top of the Base_Theme_AppCompat range, even though a later-declared field closes the group.
   */
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131820631;

  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131820628;

  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131820629;

  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131820630;

  /**
   * Fields beginning with Base_Theme_MaterialComponents take the 19 values 2131820632 to
   * 2131820650. Subtracting the ends and adding one gives 19, matching the number of fields
   * declared in the group.
   */
  public static final int Base_Theme_MaterialComponents = 2131820632;

  public static final int Base_Theme_MaterialComponents_Bridge = 2131820633;

  public static final int Base_Theme_MaterialComponents_CompactMenu = 2131820634;

  public static final int Base_Theme_MaterialComponents_Dialog = 2131820635;

  /**
   * This field is declared before four Dialog_ variants but holds 2131820640, above their
   * 2131820636 to 2131820639. Sorted by value, it follows Dialog_MinWidth, and the Light entries
   * continue from 2131820641.
   */
  public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131820640;

  public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131820636;

  public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131820637;

  public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131820638;

  public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131820639;

  public static final int Base_Theme_MaterialComponents_Light = 2131820641;

  public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131820642;

  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131820643;

  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131820644;

  public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131820645;

  /**
   * Here the Light form repeats the same shift. 2131820650 is declared ahead of 2131820646 to
   * 2131820649. As a result, the group's largest value belongs to a field that is not the last one
   * declared.
   */
  public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131820650;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131820646;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131820647;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131820648;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131820649;

  /**
   * The 12 fields beginning with Base_ThemeOverlay_ take 2131820651 through 2131820662, strictly
   * one apart in declaration order. 2131820662 minus 2131820651 plus one gives the 12.
   */
  public static final int Base_ThemeOverlay_AppCompat = 2131820651;

  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131820652;

  public static final int Base_ThemeOverlay_AppCompat_Dark = 2131820653;

  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131820654;

  public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131820655;

  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131820656;

  public static final int Base_ThemeOverlay_AppCompat_Light = 2131820657;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131820658;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131820659;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131820660;

  public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131820661;

  public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131820662;

  /**
   * The Base_V14_ group has 12 fields valued 2131820663 to 2131820674. It follows directly on the
   * last Base_ThemeOverlay_ value, so the boundary leaves no unused number.
   */
  public static final int Base_V14_Theme_MaterialComponents = 2131820663;

  public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131820664;

  public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131820665;

  public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131820666;

  public static final int Base_V14_Theme_MaterialComponents_Light = 2131820667;

  public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131820668;

  public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131820669;

  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131820670;

  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131820671;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131820672;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131820673;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131820674;

  /**
   * The nine Base_V21_ fields run 2131820675 through 2131820683 in declaration order. 2131820683
   * minus 2131820675 is 8, and adding one gives the nine.
   */
  public static final int Base_V21_Theme_AppCompat = 2131820675;

  public static final int Base_V21_Theme_AppCompat_Dialog = 2131820676;

  public static final int Base_V21_Theme_AppCompat_Light = 2131820677;

  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131820678;

  public static final int Base_V21_Theme_MaterialComponents = 2131820679;

  public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131820680;

  public static final int Base_V21_Theme_MaterialComponents_Light = 2131820681;

  public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131820682;

  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131820683;

  /**
   * The Base_V22_, V23_, V26_ and V28_ fields take 2131820684 to 2131820692, in counts of two,
   * two, three and two. Their total of nine matches the nine values in that span.
   */
  public static final int Base_V22_Theme_AppCompat = 2131820684;

  public static final int Base_V22_Theme_AppCompat_Light = 2131820685;

  public static final int Base_V23_Theme_AppCompat = 2131820686;

  public static final int Base_V23_Theme_AppCompat_Light = 2131820687;

  public static final int Base_V26_Theme_AppCompat = 2131820688;

  public static final int Base_V26_Theme_AppCompat_Light = 2131820689;

  public static final int Base_V26_Widget_AppCompat_Toolbar = 2131820690;

  public static final int Base_V28_Theme_AppCompat = 2131820691;

  public static final int Base_V28_Theme_AppCompat_Light = 2131820692;

  /**
   * The eight Base_V7_ fields hold 2131820693 to 2131820700. The last of them is one below the
   * first Base_Widget_AppCompat_ value.
   */
  public static final int Base_V7_Theme_AppCompat = 2131820693;

  public static final int Base_V7_Theme_AppCompat_Dialog = 2131820694;

  public static final int Base_V7_Theme_AppCompat_Light = 2131820695;

  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131820696;

  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131820697;

  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131820698;

  public static final int Base_V7_Widget_AppCompat_EditText = 2131820699;

  public static final int Base_V7_Widget_AppCompat_Toolbar = 2131820700;

  /**
   * This starts the 58 Base_Widget_AppCompat_ fields, valued 2131820701 through 2131820758.
   * 2131820758 minus 2131820701 plus one gives 58. Inside the group, the ButtonBar pair below
   * breaks the one-step pattern.
   */
  public static final int Base_Widget_AppCompat_ActionBar = 2131820701;

  public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131820702;

  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131820703;

  public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131820704;

  public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131820705;

  public static final int Base_Widget_AppCompat_ActionButton = 2131820706;

  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131820707;

  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131820708;

  public static final int Base_Widget_AppCompat_ActionMode = 2131820709;

  public static final int Base_Widget_AppCompat_ActivityChooserView = 2131820710;

  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131820711;

  public static final int Base_Widget_AppCompat_Button = 2131820712;

  /**
   * The two ButtonBar fields hold 2131820718 and 2131820719. They are declared before the five
   * Button_ variants valued 2131820713 through 2131820717. In value order, they come after
   * Button_Small rather than after Base_Widget_AppCompat_Button at 2131820712.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = 2131820718;

  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131820719;

  /**
   * These five Button_ fields fill 2131820713 to 2131820717, the gap left between
   * Base_Widget_AppCompat_Button at 2131820712 and the ButtonBar pair declared above them.
   */
  public static final int Base_Widget_AppCompat_Button_Borderless = 2131820713;

  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131820714;

  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131820715;

  public static final int Base_Widget_AppCompat_Button_Colored = 2131820716;

  public static final int Base_Widget_AppCompat_Button_Small = 2131820717;

  /**
   * The group is back in step at 2131820720, one above the ButtonBar_AlertDialog field. From here
   * each field rises by exactly one to 2131820758 at Toolbar_Button_Navigation.
   */
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131820720;

  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131820721;

  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131820722;

  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131820723;

  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131820724;

  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131820725;

  public static final int Base_Widget_AppCompat_EditText = 2131820726;

  public static final int Base_Widget_AppCompat_ImageButton = 2131820727;

  public static final int Base_Widget_AppCompat_Light_ActionBar = 2131820728;

  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131820729;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131820730;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131820731;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131820732;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131820733;

  public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131820734;

  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131820735;

  public static final int Base_Widget_AppCompat_ListMenuView = 2131820736;

  public static final int Base_Widget_AppCompat_ListPopupWindow = 2131820737;

  public static final int Base_Widget_AppCompat_ListView = 2131820738;

  public static final int Base_Widget_AppCompat_ListView_DropDown = 2131820739;

  public static final int Base_Widget_AppCompat_ListView_Menu = 2131820740;

  public static final int Base_Widget_AppCompat_PopupMenu = 2131820741;

  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131820742;

  public static final int Base_Widget_AppCompat_PopupWindow = 2131820743;

  public static final int Base_Widget_AppCompat_ProgressBar = 2131820744;

  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131820745;

  public static final int Base_Widget_AppCompat_RatingBar = 2131820746;

  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131820747;

  public static final int Base_Widget_AppCompat_RatingBar_Small = 2131820748;

  public static final int Base_Widget_AppCompat_SearchView = 2131820749;

  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131820750;

  public static final int Base_Widget_AppCompat_SeekBar = 2131820751;

  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131820752;

  public static final int Base_Widget_AppCompat_Spinner = 2131820753;

  public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131820754;

  public static final int Base_Widget_AppCompat_TextView = 2131820755;

  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131820756;

  public static final int Base_Widget_AppCompat_Toolbar = 2131820757;

  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131820758;

  /**
   * This lone Base_Widget_Design_ field at 2131820759 sits between two groups. The 13
   * Base_Widget_MaterialComponents_ fields after it take 2131820760 through 2131820772 in order.
   */
  public static final int Base_Widget_Design_TabLayout = 2131820759;

  public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131820760;

  public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131820761;

  public static final int Base_Widget_MaterialComponents_Chip = 2131820762;

  public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131820763;

  public static final int Base_Widget_MaterialComponents_PopupMenu = 2131820764;

  public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131820765;

  public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131820766;

  public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131820767;

  public static final int Base_Widget_MaterialComponents_Slider = 2131820768;

  public static final int Base_Widget_MaterialComponents_Snackbar = 2131820769;

  public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131820770;

  public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131820771;

  public static final int Base_Widget_MaterialComponents_TextView = 2131820772;

  /**
   * From here the names drop the Base_ prefix. Values keep rising by one per field: 2131820773
   * here, then 2131820774 to 2131820776 for the three CardView fields, with the fields after them
   * continuing in step.
   */
  public static final int BottomDialog = 2131820773;

  public static final int CardView = 2131820774;

  public static final int CardView_Dark = 2131820775;

  public static final int CardView_Light = 2131820776;

  public static final int DialogTheme = 2131820777;

  public static final int EmptyTheme = 2131820778;

  public static final int HomeMenuRadioButton = 2131820779;

  public static final int LoginDialogInputStyle = 2131820780;

  public static final int LoginDialogLinearlayout = 2131820781;

  public static final int LoginInputStyle = 2131820782;

  public static final int LoginTextStyle = 2131820783;

  /**
   * The ten MaterialAlertDialog_ fields hold 2131820784 to 2131820793. The fields above them take
   * 2131820777 to 2131820783, so no value between 2131820773 and 2131820793 is skipped.
   */
  public static final int MaterialAlertDialog_MaterialComponents = 2131820784;

  public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131820785;

  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131820786;

  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131820787;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131820788;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131820789;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131820790;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131820791;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131820792;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131820793;

  public static final int MyDialogStyle = 2131820794;

  /**
   * The 14 fields beginning with Platform_ run 2131820795 through 2131820808. MyDialogStyle,
   * declared just above them, fills 2131820794.
   */
  public static final int Platform_AppCompat = 2131820795;

  public static final int Platform_AppCompat_Light = 2131820796;

  public static final int Platform_MaterialComponents = 2131820797;

  public static final int Platform_MaterialComponents_Dialog = 2131820798;

  public static final int Platform_MaterialComponents_Light = 2131820799;

  public static final int Platform_MaterialComponents_Light_Dialog = 2131820800;

  public static final int Platform_ThemeOverlay_AppCompat = 2131820801;

  public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131820802;

  public static final int Platform_ThemeOverlay_AppCompat_Light = 2131820803;

  public static final int Platform_V21_AppCompat = 2131820804;

  public static final int Platform_V21_AppCompat_Light = 2131820805;

  public static final int Platform_V25_AppCompat = 2131820806;

  public static final int Platform_V25_AppCompat_Light = 2131820807;

  public static final int Platform_Widget_AppCompat_Spinner = 2131820808;

  /**
   * The 15 RtlOverlay_ fields take 2131820809 to 2131820823, and the two RtlUnderlay_ fields
   * follow at 2131820824 and 2131820825.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131820809;

  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131820810;

  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131820811;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131820812;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131820813;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131820814;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131820815;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131820816;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131820817;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131820818;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131820819;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131820820;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131820821;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131820822;

  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131820823;

  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131820824;

  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131820825;

  /**
   * Declaration order and value order reverse here. The 15 ShapeAppearanceOverlay fields, declared
   * first, hold 2131820832 to 2131820846. The six ShapeAppearance_ fields declared after them hold
   * the lower 2131820826 to 2131820831.
   */
  public static final int ShapeAppearanceOverlay = 2131820832;

  public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131820833;

  public static final int ShapeAppearanceOverlay_BottomRightCut = 2131820834;

  public static final int ShapeAppearanceOverlay_Cut = 2131820835;

  public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131820836;

  public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131820837;

  public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131820838;

  public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131820839;

  public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131820840;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131820841;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131820842;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131820843;

  public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131820844;

  public static final int ShapeAppearanceOverlay_TopLeftCut = 2131820845;

  public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131820846;

  /**
   * This is the smallest of the six ShapeAppearance_ fields, at 2131820826, one above
   * RtlUnderlay_Widget_AppCompat_ActionButton_Overflow at 2131820825. Every ShapeAppearanceOverlay
   * value above it is higher, even though those fields are declared earlier.
   */
  public static final int ShapeAppearance_MaterialComponents = 2131820826;

  public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131820827;

  public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131820828;

  public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131820829;

  public static final int ShapeAppearance_MaterialComponents_Test = 2131820830;

  public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131820831;

  /**
   * Both SmartRefreshStyle at 2131820847 and SpinnerStyle at 2131820848 rise straight from the top
   * of the overlay block at 2131820846. The value sequence goes on from there, not from the last
   * ShapeAppearance_ field declared, which holds 2131820831.
   */
  public static final int SmartRefreshStyle = 2131820847;

  public static final int SpinnerStyle = 2131820848;

  /**
   * The five Test_ fields hold 2131820849 to 2131820853. The six TestStyle and TestTheme fields
   * after them take 2131820854 to 2131820859, all in declaration order.
   */
  public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131820849;

  public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131820850;

  public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131820851;

  public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131820852;

  public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131820853;

  public static final int TestStyleWithLineHeight = 2131820854;

  public static final int TestStyleWithLineHeightAppearance = 2131820855;

  public static final int TestStyleWithThemeLineHeightAttribute = 2131820856;

  public static final int TestStyleWithoutLineHeight = 2131820857;

  public static final int TestThemeWithLineHeight = 2131820858;

  public static final int TestThemeWithLineHeightDisabled = 2131820859;

  /**
   * This starts the 48 TextAppearance_AppCompat fields, valued 2131820860 through 2131820907, each
   * one above the field before it. 2131820907 minus 2131820860 plus one gives 48.
   */
  public static final int TextAppearance_AppCompat = 2131820860;

  public static final int TextAppearance_AppCompat_Body1 = 2131820861;

  public static final int TextAppearance_AppCompat_Body2 = 2131820862;

  public static final int TextAppearance_AppCompat_Button = 2131820863;

  public static final int TextAppearance_AppCompat_Caption = 2131820864;

  public static final int TextAppearance_AppCompat_Display1 = 2131820865;

  public static final int TextAppearance_AppCompat_Display2 = 2131820866;

  public static final int TextAppearance_AppCompat_Display3 = 2131820867;

  public static final int TextAppearance_AppCompat_Display4 = 2131820868;

  public static final int TextAppearance_AppCompat_Headline = 2131820869;

  public static final int TextAppearance_AppCompat_Inverse = 2131820870;

  public static final int TextAppearance_AppCompat_Large = 2131820871;

  public static final int TextAppearance_AppCompat_Large_Inverse = 2131820872;

  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131820873;

  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131820874;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131820875;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131820876;

  public static final int TextAppearance_AppCompat_Medium = 2131820877;

  public static final int TextAppearance_AppCompat_Medium_Inverse = 2131820878;

  public static final int TextAppearance_AppCompat_Menu = 2131820879;

  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131820880;

  public static final int TextAppearance_AppCompat_SearchResult_Title = 2131820881;

  public static final int TextAppearance_AppCompat_Small = 2131820882;

  public static final int TextAppearance_AppCompat_Small_Inverse = 2131820883;

  public static final int TextAppearance_AppCompat_Subhead = 2131820884;

  public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131820885;

  /**
   * Worked position inside the run: 2131820886 minus the run's first value 2131820860 is 26. This
   * is therefore the 27th TextAppearance_AppCompat field.
   */
  public static final int TextAppearance_AppCompat_Title = 2131820886;

  public static final int TextAppearance_AppCompat_Title_Inverse = 2131820887;

  public static final int TextAppearance_AppCompat_Tooltip = 2131820888;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131820889;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131820890;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131820891;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131820892;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131820893;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131820894;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131820895;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131820896;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131820897;

  public static final int TextAppearance_AppCompat_Widget_Button = 2131820898;

  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131820899;

  public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131820900;

  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131820901;

  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131820902;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131820903;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131820904;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131820905;

  public static final int TextAppearance_AppCompat_Widget_Switch = 2131820906;

  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131820907;

  /**
   * The ten TextAppearance_Compat_Notification fields hold 2131820908 to 2131820917, starting one
   * above the last TextAppearance_AppCompat value.
   */
  public static final int TextAppearance_Compat_Notification = 2131820908;

  public static final int TextAppearance_Compat_Notification_Info = 2131820909;

  public static final int TextAppearance_Compat_Notification_Info_Media = 2131820910;

  public static final int TextAppearance_Compat_Notification_Line2 = 2131820911;

  public static final int TextAppearance_Compat_Notification_Line2_Media = 2131820912;

  public static final int TextAppearance_Compat_Notification_Media = 2131820913;

  public static final int TextAppearance_Compat_Notification_Time = 2131820914;

  public static final int TextAppearance_Compat_Notification_Time_Media = 2131820915;

  public static final int TextAppearance_Compat_Notification_Title = 2131820916;

  public static final int TextAppearance_Compat_Notification_Title_Media = 2131820917;

  /**
   * The 11 TextAppearance_Design_ fields take 2131820918 through 2131820928. 2131820928 minus
   * 2131820918 plus one gives 11.
   */
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131820918;

  public static final int TextAppearance_Design_Counter = 2131820919;

  public static final int TextAppearance_Design_Counter_Overflow = 2131820920;

  public static final int TextAppearance_Design_Error = 2131820921;

  public static final int TextAppearance_Design_HelperText = 2131820922;

  public static final int TextAppearance_Design_Hint = 2131820923;

  public static final int TextAppearance_Design_Placeholder = 2131820924;

  public static final int TextAppearance_Design_Prefix = 2131820925;

  public static final int TextAppearance_Design_Snackbar_Message = 2131820926;

  public static final int TextAppearance_Design_Suffix = 2131820927;

  public static final int TextAppearance_Design_Tab = 2131820928;

  /**
   * The 17 TextAppearance_MaterialComponents_ fields run from 2131820929 to 2131820945 in
   * declaration order.
   */
  public static final int TextAppearance_MaterialComponents_Badge = 2131820929;

  public static final int TextAppearance_MaterialComponents_Body1 = 2131820930;

  public static final int TextAppearance_MaterialComponents_Body2 = 2131820931;

  public static final int TextAppearance_MaterialComponents_Button = 2131820932;

  public static final int TextAppearance_MaterialComponents_Caption = 2131820933;

  public static final int TextAppearance_MaterialComponents_Chip = 2131820934;

  public static final int TextAppearance_MaterialComponents_Headline1 = 2131820935;

  public static final int TextAppearance_MaterialComponents_Headline2 = 2131820936;

  public static final int TextAppearance_MaterialComponents_Headline3 = 2131820937;

  public static final int TextAppearance_MaterialComponents_Headline4 = 2131820938;

  public static final int TextAppearance_MaterialComponents_Headline5 = 2131820939;

  public static final int TextAppearance_MaterialComponents_Headline6 = 2131820940;

  public static final int TextAppearance_MaterialComponents_Overline = 2131820941;

  public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131820942;

  public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131820943;

  public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2131820944;

  public static final int TextAppearance_MaterialComponents_Tooltip = 2131820945;

  /**
   * These three fields take 2131820946 to 2131820948. They close the TextAppearance_ names, and
   * the Theme_ names follow at 2131820949.
   */
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131820946;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131820947;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131820948;

  /**
   * Fields beginning with Theme_AppCompat occupy the 22 values 2131820949 through 2131820970.
   * Three DialogWhenLarge entries below are declared ahead of lower-valued Dialog_ entries, so the
   * group is not sorted by value.
   */
  public static final int Theme_AppCompat = 2131820949;

  public static final int Theme_AppCompat_CompactMenu = 2131820950;

  public static final int Theme_AppCompat_DayNight = 2131820951;

  public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131820952;

  public static final int Theme_AppCompat_DayNight_Dialog = 2131820953;

  /**
   * This field holds 2131820956, but it is declared before DayNight_Dialog_Alert at 2131820954 and
   * DayNight_Dialog_MinWidth at 2131820955. Sorted by value, it follows MinWidth and precedes
   * DayNight_NoActionBar at 2131820957.
   */
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131820956;

  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131820954;

  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131820955;

  public static final int Theme_AppCompat_DayNight_NoActionBar = 2131820957;

  public static final int Theme_AppCompat_Dialog = 2131820958;

  /**
   * This repeats the same shift: 2131820961 is declared ahead of 2131820959 and 2131820960, and
   * Theme_AppCompat_Empty resumes at 2131820962.
   */
  public static final int Theme_AppCompat_DialogWhenLarge = 2131820961;

  public static final int Theme_AppCompat_Dialog_Alert = 2131820959;

  public static final int Theme_AppCompat_Dialog_MinWidth = 2131820960;

  public static final int Theme_AppCompat_Empty = 2131820962;

  public static final int Theme_AppCompat_Light = 2131820963;

  public static final int Theme_AppCompat_Light_DarkActionBar = 2131820964;

  public static final int Theme_AppCompat_Light_Dialog = 2131820965;

  /**
   * Here the Light form shifts too: 2131820968 is declared before 2131820966 and 2131820967. The
   * two NoActionBar fields that follow close the group at 2131820969 and 2131820970.
   */
  public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131820968;

  public static final int Theme_AppCompat_Light_Dialog_Alert = 2131820966;

  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131820967;

  public static final int Theme_AppCompat_Light_NoActionBar = 2131820969;

  public static final int Theme_AppCompat_NoActionBar = 2131820970;

  /**
   * The six Theme_Design fields hold 2131820971 to 2131820976, strictly one apart in declaration
   * order.
   */
  public static final int Theme_Design = 2131820971;

  public static final int Theme_Design_BottomSheetDialog = 2131820972;

  public static final int Theme_Design_Light = 2131820973;

  public static final int Theme_Design_Light_BottomSheetDialog = 2131820974;

  public static final int Theme_Design_Light_NoActionBar = 2131820975;

  public static final int Theme_Design_NoActionBar = 2131820976;

  /**
   * The Theme_MaterialComponents group covers the 49 values 2131820977 through 2131821025. Three
   * DialogWhenLarge entries are each declared ahead of the lower-valued Dialog_ entries they sit
   * next to.
   */
  public static final int Theme_MaterialComponents = 2131820977;

  public static final int Theme_MaterialComponents_BottomSheetDialog = 2131820978;

  public static final int Theme_MaterialComponents_Bridge = 2131820979;

  public static final int Theme_MaterialComponents_CompactMenu = 2131820980;

  public static final int Theme_MaterialComponents_DayNight = 2131820981;

  public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131820982;

  public static final int Theme_MaterialComponents_DayNight_Bridge = 2131820983;

  public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131820984;

  public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131820985;

  public static final int Theme_MaterialComponents_DayNight_Dialog = 2131820986;

  /**
   * This field holds 2131820994, yet it is declared before the seven DayNight_Dialog_ variants
   * valued 2131820987 to 2131820993. The value order therefore runs Dialog at 2131820986, then
   * those seven, then this field, then DayNight_NoActionBar at 2131820995.
   */
  public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131820994;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131820987;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131820988;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131820989;

  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131820990;

  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131820991;

  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131820992;

  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131820993;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131820995;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131820996;

  public static final int Theme_MaterialComponents_Dialog = 2131820997;

  /**
   * Likewise, 2131821005 here is declared ahead of the seven Dialog_ variants from 2131820998 to
   * 2131821004. Light resumes at 2131821006.
   */
  public static final int Theme_MaterialComponents_DialogWhenLarge = 2131821005;

  public static final int Theme_MaterialComponents_Dialog_Alert = 2131820998;

  public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131820999;

  public static final int Theme_MaterialComponents_Dialog_Bridge = 2131821000;

  public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131821001;

  public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131821002;

  public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131821003;

  public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131821004;

  public static final int Theme_MaterialComponents_Light = 2131821006;

  public static final int Theme_MaterialComponents_Light_BarSize = 2131821007;

  public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131821008;

  public static final int Theme_MaterialComponents_Light_Bridge = 2131821009;

  public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131821010;

  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131821011;

  public static final int Theme_MaterialComponents_Light_Dialog = 2131821012;

  /**
   * In the Light form, 2131821020 is declared before 2131821013 through 2131821019.
   * Light_LargeTouch then continues at 2131821021.
   */
  public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131821020;

  public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131821013;

  public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131821014;

  public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131821015;

  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131821016;

  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131821017;

  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131821018;

  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131821019;

  public static final int Theme_MaterialComponents_Light_LargeTouch = 2131821021;

  public static final int Theme_MaterialComponents_Light_NoActionBar = 2131821022;

  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131821023;

  public static final int Theme_MaterialComponents_NoActionBar = 2131821024;

  public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131821025;

  /**
   * This field is declared before every ThemeOverlay_ entry, yet its value of 2131821075 is above
   * all of them. In value order it falls between ThemeOverlay_MaterialComponents_Toolbar_Surface
   * at 2131821074 and Widget_AppCompat_ActionBar at 2131821076.
   */
  public static final int ThemeOverlayColorAccentRed = 2131821075;

  /**
   * The nine ThemeOverlay_AppCompat fields take 2131821026 to 2131821034. They start one above the
   * last Theme_MaterialComponents value, not one above the field declared just above them.
   */
  public static final int ThemeOverlay_AppCompat = 2131821026;

  public static final int ThemeOverlay_AppCompat_ActionBar = 2131821027;

  public static final int ThemeOverlay_AppCompat_Dark = 2131821028;

  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131821029;

  public static final int ThemeOverlay_AppCompat_DayNight = 2131821030;

  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131821031;

  public static final int ThemeOverlay_AppCompat_Dialog = 2131821032;

  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131821033;

  public static final int ThemeOverlay_AppCompat_Light = 2131821034;

  /**
   * This single ThemeOverlay_Design_ field at 2131821035 bridges the AppCompat overlays and the
   * MaterialComponents overlays, which start at 2131821036.
   */
  public static final int ThemeOverlay_Design_TextInputEditText = 2131821035;

  /**
   * The 39 ThemeOverlay_MaterialComponents fields run 2131821036 through 2131821074 in declaration
   * order. 2131821074 minus 2131821036 plus one gives 39.
   */
  public static final int ThemeOverlay_MaterialComponents = 2131821036;

  public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131821037;

  public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131821038;

  public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131821039;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131821040;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131821041;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131821042;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131821043;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131821044;

  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131821045;

  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131821046;

  public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131821047;

  public static final int ThemeOverlay_MaterialComponents_Dark = 2131821048;

  public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131821049;

  public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131821050;

  public static final int ThemeOverlay_MaterialComponents_Dialog = 2131821051;

  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131821052;

  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131821053;

  public static final int ThemeOverlay_MaterialComponents_Light = 2131821054;

  public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 2131821055;

  public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131821056;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131821057;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131821058;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131821059;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131821060;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131821061;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131821062;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131821063;

  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131821064;

  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131821065;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131821066;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131821067;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131821068;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131821069;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131821070;

  public static final int ThemeOverlay_MaterialComponents_TimePicker = 2131821071;

  public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131821072;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131821073;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131821074;

  /**
   * This starts the 73 Widget_AppCompat fields, valued 2131821076 to 2131821148. As in the Base_
   * group, the ButtonBar pair is declared out of value order.
   */
  public static final int Widget_AppCompat_ActionBar = 2131821076;

  public static final int Widget_AppCompat_ActionBar_Solid = 2131821077;

  public static final int Widget_AppCompat_ActionBar_TabBar = 2131821078;

  public static final int Widget_AppCompat_ActionBar_TabText = 2131821079;

  public static final int Widget_AppCompat_ActionBar_TabView = 2131821080;

  public static final int Widget_AppCompat_ActionButton = 2131821081;

  public static final int Widget_AppCompat_ActionButton_CloseMode = 2131821082;

  public static final int Widget_AppCompat_ActionButton_Overflow = 2131821083;

  public static final int Widget_AppCompat_ActionMode = 2131821084;

  public static final int Widget_AppCompat_ActivityChooserView = 2131821085;

  public static final int Widget_AppCompat_AutoCompleteTextView = 2131821086;

  public static final int Widget_AppCompat_Button = 2131821087;

  /**
   * ButtonBar at 2131821093 and ButtonBar_AlertDialog at 2131821094 are declared before the five
   * Button_ variants holding 2131821088 to 2131821092. Sorted by value, this pair follows
   * Widget_AppCompat_Button_Small.
   */
  public static final int Widget_AppCompat_ButtonBar = 2131821093;

  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131821094;

  public static final int Widget_AppCompat_Button_Borderless = 2131821088;

  public static final int Widget_AppCompat_Button_Borderless_Colored = 2131821089;

  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131821090;

  public static final int Widget_AppCompat_Button_Colored = 2131821091;

  public static final int Widget_AppCompat_Button_Small = 2131821092;

  /**
   * The one-step run resumes at 2131821095, one above ButtonBar_AlertDialog. It continues unbroken
   * to 2131821148 at Toolbar_Button_Navigation.
   */
  public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131821095;

  public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131821096;

  public static final int Widget_AppCompat_CompoundButton_Switch = 2131821097;

  public static final int Widget_AppCompat_DrawerArrowToggle = 2131821098;

  public static final int Widget_AppCompat_DropDownItem_Spinner = 2131821099;

  public static final int Widget_AppCompat_EditText = 2131821100;

  public static final int Widget_AppCompat_ImageButton = 2131821101;

  public static final int Widget_AppCompat_Light_ActionBar = 2131821102;

  public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131821103;

  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131821104;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131821105;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131821106;

  public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131821107;

  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131821108;

  public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131821109;

  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131821110;

  public static final int Widget_AppCompat_Light_ActionButton = 2131821111;

  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131821112;

  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131821113;

  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131821114;

  public static final int Widget_AppCompat_Light_ActivityChooserView = 2131821115;

  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131821116;

  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131821117;

  public static final int Widget_AppCompat_Light_ListPopupWindow = 2131821118;

  public static final int Widget_AppCompat_Light_ListView_DropDown = 2131821119;

  public static final int Widget_AppCompat_Light_PopupMenu = 2131821120;

  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131821121;

  public static final int Widget_AppCompat_Light_SearchView = 2131821122;

  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131821123;

  public static final int Widget_AppCompat_ListMenuView = 2131821124;

  public static final int Widget_AppCompat_ListPopupWindow = 2131821125;

  public static final int Widget_AppCompat_ListView = 2131821126;

  public static final int Widget_AppCompat_ListView_DropDown = 2131821127;

  public static final int Widget_AppCompat_ListView_Menu = 2131821128;

  public static final int Widget_AppCompat_PopupMenu = 2131821129;

  public static final int Widget_AppCompat_PopupMenu_Overflow = 2131821130;

  public static final int Widget_AppCompat_PopupWindow = 2131821131;

  public static final int Widget_AppCompat_ProgressBar = 2131821132;

  public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131821133;

  public static final int Widget_AppCompat_RatingBar = 2131821134;

  public static final int Widget_AppCompat_RatingBar_Indicator = 2131821135;

  public static final int Widget_AppCompat_RatingBar_Small = 2131821136;

  public static final int Widget_AppCompat_SearchView = 2131821137;

  public static final int Widget_AppCompat_SearchView_ActionBar = 2131821138;

  public static final int Widget_AppCompat_SeekBar = 2131821139;

  public static final int Widget_AppCompat_SeekBar_Discrete = 2131821140;

  public static final int Widget_AppCompat_Spinner = 2131821141;

  public static final int Widget_AppCompat_Spinner_DropDown = 2131821142;

  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131821143;

  public static final int Widget_AppCompat_Spinner_Underlined = 2131821144;

  public static final int Widget_AppCompat_TextView = 2131821145;

  public static final int Widget_AppCompat_TextView_SpinnerItem = 2131821146;

  public static final int Widget_AppCompat_Toolbar = 2131821147;

  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131821148;

  /**
   * The two Widget_Compat fields hold 2131821149 and 2131821150. The 11 Widget_Design_ fields
   * follow at 2131821151 through 2131821161.
   */
  public static final int Widget_Compat_NotificationActionContainer = 2131821149;

  public static final int Widget_Compat_NotificationActionText = 2131821150;

  public static final int Widget_Design_AppBarLayout = 2131821151;

  public static final int Widget_Design_BottomNavigationView = 2131821152;

  public static final int Widget_Design_BottomSheet_Modal = 2131821153;

  public static final int Widget_Design_CollapsingToolbar = 2131821154;

  public static final int Widget_Design_FloatingActionButton = 2131821155;

  public static final int Widget_Design_NavigationView = 2131821156;

  public static final int Widget_Design_ScrimInsetsFrameLayout = 2131821157;

  public static final int Widget_Design_Snackbar = 2131821158;

  public static final int Widget_Design_TabLayout = 2131821159;

  public static final int Widget_Design_TextInputEditText = 2131821160;

  public static final int Widget_Design_TextInputLayout = 2131821161;

  /**
   * This starts the 114 Widget_MaterialComponents fields, valued 2131821162 through 2131821275.
   * 2131821275 minus 2131821162 plus one gives 114. The MaterialCalendar entries include two
   * out-of-order spots.
   */
  public static final int Widget_MaterialComponents_ActionBar_Primary = 2131821162;

  public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131821163;

  public static final int Widget_MaterialComponents_ActionBar_Solid = 2131821164;

  public static final int Widget_MaterialComponents_ActionBar_Surface = 2131821165;

  public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131821166;

  public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131821167;

  public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131821168;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131821169;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131821170;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131821171;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131821172;

  public static final int Widget_MaterialComponents_Badge = 2131821173;

  public static final int Widget_MaterialComponents_BottomAppBar = 2131821174;

  public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131821175;

  public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131821176;

  public static final int Widget_MaterialComponents_BottomNavigationView = 2131821177;

  public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131821178;

  public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131821179;

  public static final int Widget_MaterialComponents_BottomSheet = 2131821180;

  public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131821181;

  public static final int Widget_MaterialComponents_Button = 2131821182;

  public static final int Widget_MaterialComponents_Button_Icon = 2131821183;

  public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131821184;

  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131821185;

  public static final int Widget_MaterialComponents_Button_TextButton = 2131821186;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131821187;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131821188;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131821189;

  public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131821190;

  public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131821191;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131821192;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131821193;

  /**
   * Worked position inside the group: 2131821194 minus 2131821162 is 32. This field is therefore
   * the 33rd Widget_MaterialComponents entry, and the CheckedTextView field after it is the 34th.
   */
  public static final int Widget_MaterialComponents_CardView = 2131821194;

  public static final int Widget_MaterialComponents_CheckedTextView = 2131821195;

  public static final int Widget_MaterialComponents_Chip_Action = 2131821196;

  public static final int Widget_MaterialComponents_Chip_Choice = 2131821197;

  public static final int Widget_MaterialComponents_Chip_Entry = 2131821198;

  public static final int Widget_MaterialComponents_Chip_Filter = 2131821199;

  public static final int Widget_MaterialComponents_ChipGroup = 2131821200;

  public static final int Widget_MaterialComponents_CircularProgressIndicator = 2131821201;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131821202;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131821203;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131821204;

  public static final int Widget_MaterialComponents_CollapsingToolbar = 2131821205;

  public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131821206;

  public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131821207;

  public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131821208;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131821209;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131821210;

  public static final int Widget_MaterialComponents_FloatingActionButton = 2131821211;

  public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131821212;

  public static final int Widget_MaterialComponents_LinearProgressIndicator = 2131821213;

  public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131821214;

  public static final int Widget_MaterialComponents_MaterialCalendar = 2131821215;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131821216;

  /**
   * DayTextView holds 2131821220, yet it is declared before Day_Invalid, Day_Selected and
   * Day_Today at 2131821217, 2131821218 and 2131821219. Sorted by value, it follows Day_Today and
   * precedes MaterialCalendar_Fullscreen at 2131821221.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131821220;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131821217;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131821218;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131821219;

  public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131821221;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131821222;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131821223;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131821224;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131821225;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131821226;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131821227;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131821228;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131821229;

  public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131821230;

  public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131821231;

  public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131821232;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131821233;

  /**
   * YearNavigationButton holds 2131821236, but it is declared before Year_Selected at 2131821234
   * and Year_Today at 2131821235. The sorted order is therefore Year, Year_Selected, Year_Today,
   * then this field.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131821236;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131821234;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131821235;

  /**
   * The run returns to declaration order at 2131821237, one above YearNavigationButton. It
   * continues in single steps to Widget_MaterialComponents_Tooltip at 2131821275.
   */
  public static final int Widget_MaterialComponents_NavigationView = 2131821237;

  public static final int Widget_MaterialComponents_PopupMenu = 2131821238;

  public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131821239;

  public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131821240;

  public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131821241;

  public static final int Widget_MaterialComponents_ProgressIndicator = 2131821242;

  public static final int Widget_MaterialComponents_ShapeableImageView = 2131821243;

  public static final int Widget_MaterialComponents_Slider = 2131821244;

  public static final int Widget_MaterialComponents_Snackbar = 2131821245;

  public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131821246;

  public static final int Widget_MaterialComponents_Snackbar_TextView = 2131821247;

  public static final int Widget_MaterialComponents_TabLayout = 2131821248;

  public static final int Widget_MaterialComponents_TabLayout_Colored = 2131821249;

  public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131821250;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131821251;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131821252;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131821253;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131821254;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131821255;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131821256;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131821257;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131821258;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131821259;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131821260;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131821261;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131821262;

  public static final int Widget_MaterialComponents_TextView = 2131821263;

  public static final int Widget_MaterialComponents_TimePicker = 2131821264;

  public static final int Widget_MaterialComponents_TimePicker_Button = 2131821265;

  public static final int Widget_MaterialComponents_TimePicker_Clock = 2131821266;

  public static final int Widget_MaterialComponents_TimePicker_Display = 2131821267;

  public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131821268;

  public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2131821269;

  public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131821270;

  public static final int Widget_MaterialComponents_Toolbar = 2131821271;

  public static final int Widget_MaterialComponents_Toolbar_Primary = 2131821272;

  public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131821273;

  public static final int Widget_MaterialComponents_Toolbar_Surface = 2131821274;

  public static final int Widget_MaterialComponents_Tooltip = 2131821275;

  /**
   * At 2131821276 this is the highest value among names starting with an uppercase letter. Every
   * name starting with a lowercase letter, declared after it, holds a larger value.
   */
  public static final int Widget_Support_CoordinatorLayout = 2131821276;

  /**
   * This starts the 66 fields whose names begin with a lowercase letter, valued 2131821277 through
   * 2131821342. Each is exactly one above the field declared before it. 2131821342 minus
   * 2131821277 plus one gives 66.
   */
  public static final int buttonMore = 2131821277;

  public static final int buttonNormal = 2131821278;

  public static final int circleImageStyle = 2131821279;

  public static final int collectionFrequency = 2131821280;

  public static final int custom_dialog2 = 2131821281;

  public static final int deviceBasicInfoTextLeft = 2131821282;

  public static final int deviceBasicInfoTextRight = 2131821283;

  public static final int divideLineMatch = 2131821284;

  public static final int divideLineWithMargin = 2131821285;

  public static final int energyUnitItemDescTextStyle = 2131821286;

  public static final int energyUnitItemTitleRoundIconStyle = 2131821287;

  public static final int energyUnitItemValueTextStyle = 2131821288;

  public static final int homeItemDescTextStyle = 2131821289;

  public static final int homeItemValueTextStyle = 2131821290;

  public static final int homePicTextLayout = 2131821291;

  public static final int horizontalTableItem = 2131821292;

  public static final int horizontalTableTitle = 2131821293;

  public static final int itemLinearLayout = 2131821294;

  public static final int itemLinearLayout_thin = 2131821295;

  public static final int itemRightArrow = 2131821296;

  public static final int itemRootLayout = 2131821297;

  public static final int itemTextContent = 2131821298;

  public static final int itemTextDate = 2131821299;

  public static final int itemTextTitle = 2131821300;

  public static final int listLayout = 2131821301;

  public static final int listTextViewBase = 2131821302;

  public static final int listTextViewContent = 2131821303;

  public static final int listTextViewDesc = 2131821304;

  public static final int listTextViewTitle = 2131821305;

  /**
   * Worked position inside the lowercase run: 2131821306 minus 2131821277 is 29. This is therefore
   * the 30th field of that run.
   */
  public static final int mTextViewStyle = 2131821306;

  public static final int magic_indicator = 2131821307;

  public static final int my_actionbar_style = 2131821308;

  public static final int noDataTextInItem = 2131821309;

  public static final int pageBottomLongButton = 2131821310;

  public static final int payMainTextView = 2131821311;

  public static final int picker_view_scale_anim = 2131821312;

  public static final int picker_view_slide_anim = 2131821313;

  public static final int rectangleImageStyle = 2131821314;

  public static final int rectangleVerticalImageStyle = 2131821315;

  public static final int rectangleWorktextDevicePartIcon = 2131821316;

  public static final int rectangle_chart_item_desc_icon = 2131821317;

  public static final int redRroundPicStyle = 2131821318;

  public static final int refreshHeader = 2131821319;

  public static final int refreshLayout = 2131821320;

  public static final int shapeImageVerticalLine = 2131821321;

  public static final int tableItemContent = 2131821322;

  public static final int tableItemContent2 = 2131821323;

  public static final int tableItemContent3 = 2131821324;

  public static final int tableItemContentInLinerlayout = 2131821325;

  public static final int tableItemTitle = 2131821326;

  public static final int tableItemTitle2 = 2131821327;

  public static final int tableItemTitle3 = 2131821328;

  public static final int table_2_col_title = 2131821329;

  public static final int table_linear = 2131821330;

  public static final int table_rect_color = 2131821331;

  public static final int table_row = 2131821332;

  public static final int table_text = 2131821333;

  public static final int textInPicCount = 2131821334;

  /**
   * Each of these three pairs holds adjacent values, with the _En name one above its counterpart:
   * 2131821334 and 2131821335, 2131821336 and 2131821337, 2131821338 and 2131821339.
   */
  public static final int textInPicCount_En = 2131821335;

  public static final int textInPicDesc = 2131821336;

  public static final int textInPicDesc_En = 2131821337;

  public static final int textInPicUnit = 2131821338;

  public static final int textInPicUnit_En = 2131821339;

  public static final int titleTextStyle = 2131821340;

  public static final int tvItemContent = 2131821341;

  /**
   * At 2131821342 this is the highest value in the class. Together with the lowest, 2131820544, it
   * bounds a span of 799 values, one for each field declared.
   */
  public static final int tvItemTitle = 2131821342;

  /**
   * A private constructor with an empty body stops other classes from creating instances. The
   * fields are meant to be read through the class alone.
   */
  private R$style() {}
}
