/*
 * Gives the screens one colour under many public names, each a val fixed to one of twenty private
 * palette entries, so recolouring happens at the palette. Kotlin reads every name directly, but
 * Java gets plain getters only for the names carrying @get:JvmName. Names that look alike do not
 * always share an entry (Submitted and statusSubmitted, Default and defaultColor), so a change
 * should follow the entry a name points to, not its wording.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's colours, under the names the screens use. Many names share one palette entry: the
 * palette is the first block, and every other name is one of its entries.
 * Java callers read the colours through the plain getters (getIconTint() and the like).
 */
object AppColors {

    // The palette.
    private val Brand = Color(0xFF1565C0)
    /**
     * Color(Long) reads the number as ARGB with alpha first, so the leading FF makes every palette
     * entry fully opaque; editing one entry recolours every name below that points to it.
     */
    private val BrandLight = Color(0xFFE3EDFA)
    private val Orange = Color(0xFFF57C00)
    private val OrangeLight = Color(0xFFFFF3E0)
    private val White = Color(0xFFFFFFFF)
    private val Page = Color(0xFFF5F6FA)
    private val Field = Color(0xFFF2F3F5)
    private val Line = Color(0xFFE0E0E0)
    private val Outline = Color(0xFFBDBDBD)
    private val MidGrey = Color(0xFF9E9E9E)
    private val DarkGrey = Color(0xFF616161)
    private val Text = Color(0xFF212121)
    private val TextSoft = Color(0xFF757575)
    private val Red = Color(0xFFD32F2F)
    private val RedLight = Color(0xFFFDECEA)
    private val Amber = Color(0xFFF9A825)
    private val AmberLight = Color(0xFFFFF8E1)
    private val Green = Color(0xFF2E7D32)
    private val GreenLight = Color(0xFFE8F5E9)
    private val Purple = Color(0xFF6A1B9A)
    /**
     * SkyBlue is kept apart from Brand: primaryAlt, Blue, the gradient ends and several statuses
     * use it, while primary and its aliases use Brand.
     */
    private val SkyBlue = Color(0xFF1E88E5)

    // Brand colour: buttons, selections, active items.
    @get:JvmStatic @get:JvmName("getPrimary")
    val primary = Brand
    /**
     * Without this JvmName, primary and Primary would both compile to a getter called getPrimary
     * and clash on the JVM; every Upper suffix below exists for the same reason.
     */
    @get:JvmName("getPrimaryUpper")
    val Primary = Brand
    val primaryColor = Brand
    @get:JvmStatic @get:JvmName("getColorPrimary")
    val colorPrimary = Brand
    val primaryButton = Brand
    /**
     * Unlike the other primary names, primaryAlt is SkyBlue, not Brand.
     */
    val primaryAlt = SkyBlue
    val accent = Brand
    @get:JvmName("getAccentUpper")
    val Accent = Brand
    val accentColor = Brand
    val buttonAccent = Brand
    val fieldAccent = Brand
    val signAccent = Brand
    @get:JvmStatic @get:JvmName("getSelectedColor")
    val selectedColor = Brand
    val selectedItemColor = Brand
    val selectedIndicator = Brand
    val selectedDayColor = Brand
    val indicatorColor = Brand
    val iconActive = Brand
    val ActiveColor = Brand
    val controlColor = Brand
    val rosterColor = Brand
    val receiptColor = Brand
    val DownloadCta = Brand
    val highlighted = Brand
    val fieldHighlighted = Brand
    val todayColor = Brand
    val dotColor = Brand
    val headerGradientStart = Brand
    val gradientStart = Brand
    val Cursor = Brand
    val inputTint = Brand
    val sliderThumb = Brand
    val sliderActiveTrack = Brand
    val a = Brand
    val value = Brand
    val Blue = SkyBlue
    @get:JvmStatic @get:JvmName("getSecondary")
    val secondary = Orange
    @get:JvmName("getSecondaryUpper")
    val Secondary = Orange
    @get:JvmStatic @get:JvmName("getTertiary")
    val tertiary = Amber
    val Tertiary = Amber
    val secondaryButtonColor = Orange
    val controlAltColor = Orange
    val headerGradientEnd = SkyBlue
    val gradientEnd = SkyBlue
    val accentLight = BrandLight
    val highlight = BrandLight
    /**
     * onHighlight and selectedBorderColor are full Brand, set against the BrandLight highlight
     * names around them.
     */
    val onHighlight = Brand
    val selectedBorderColor = Brand
    @get:JvmStatic @get:JvmName("getHighlightBackground")
    val highlightBackground = BrandLight
    @get:JvmName("getHighlightBackgroundUpper")
    val HighlightBackground = BrandLight
    val highlightedDayBackground = BrandLight
    val selectedBackground = BrandLight
    val tabSelectedBackground = BrandLight
    val ExpandedBackground = BrandLight
    val labelBackground = BrandLight
    val iconBackground = BrandLight
    val countBackground = BrandLight
    /**
     * badgeBackground and badgeContainer take full Brand, not the BrandLight tint of the
     * backgrounds just above.
     */
    val badgeBackground = Brand
    val badgeContainer = Brand
    // The Edit/View badge: a white tab on the status colour, its text in the brand colour.
    val ActionBadgeBackground = White

    // Colours drawn on the brand colour.
    val OnPrimary = White
    val onHeader = White
    val onAccent = White
    val selectedText = White
    val userTextColor = White
    /**
     * userBubbleColor is the Brand fill behind userTextColor's White text.
     */
    val userBubbleColor = Brand

    // Backgrounds.
    val background = White
    @get:JvmName("getBackgroundUpper")
    val Background = White
    val surface = White
    @get:JvmName("getSurfaceUpper")
    val Surface = White
    val surfaceColor = White
    @get:JvmName("getSurfaceColorUpper")
    val SurfaceColor = White
    @get:JvmStatic @get:JvmName("getSurfaceBackground")
    val surfaceBackground = White
    val cardBackground = White
    @get:JvmName("getCardBackgroundUpper")
    val CardBackground = White
    val cardColor = White
    val dialogBackground = White
    val sheetBackground = White
    val headerBackground = White
    val barBackground = White
    val footerBackground = White
    val contentBackground = White
    val itemBackground = White
    val rowBackground = White
    @get:JvmStatic @get:JvmName("getListBackground")
    val listBackground = White
    val DropdownBackground = White
    val tabBackground = White
    val dayBackground = White
    val toggleBackground = White
    /**
     * imageBackground is Field, not White like the names above it.
     */
    val imageBackground = Field
    val screenBackground = Page
    @get:JvmName("getScreenBackgroundUpper")
    val ScreenBackground = Page
    val pageBackground = Page
    val sectionBackground = Page
    val panelBackground = Page
    val MessagesBackground = Page
    /**
     * secondaryBackground and secondaryBackgroundOpaque are the same opaque Page entry.
     */
    val secondaryBackground = Page
    val secondaryBackgroundOpaque = Page
    val surfaceVariant = Field
    val fieldBackground = Field
    @get:JvmName("getFieldBackgroundUpper")
    val FieldBackground = Field
    @get:JvmName("getFieldColorUpper")
    val FieldColor = Field
    val fieldColor = Field
    val fieldContainer = Field
    val fieldContainerColor = Field
    val fieldDefault = Field
    val colorFieldEnabled = Field
    val inputBackground = Field
    @get:JvmName("getInputBackgroundUpper")
    val InputBackground = Field
    val amountFieldBackground = Field
    val noteBackground = Field
    val incomingBubble = Field
    val botBubbleColor = Field
    /**
     * faqSectionColor is Page, though it sits among the Field names.
     */
    val faqSectionColor = Page
    val unselectedBackground = Field
    val gpsBackground = Field
    val closeButtonBackground = Field
    val GpsBadgeBackground = Field
    /**
     * colorFieldDisabled and disabledBackground take Line, the dividers' entry, while
     * colorFieldEnabled takes Field.
     */
    val colorFieldDisabled = Line
    val disabledBackground = Line
    /**
     * noticeBackground is the only name on AmberLight.
     */
    val noticeBackground = AmberLight

    // Lines.
    val divider = Line
    val dividerColor = Line
    val separator = Line
    /**
     * ratingStarEmpty is Line, while ratingStar is Amber.
     */
    val ratingStarEmpty = Line
    val sliderInactiveTrack = Line
    val outline = Outline
    val sliderTick = Outline
    val border = Outline
    @get:JvmName("getBorderUpper")
    val Border = Outline
    val borderColor = Outline
    val fieldBorder = Outline
    val inputBorder = Outline

    // Text and icons.
    @get:JvmStatic @get:JvmName("getTextPrimary")
    val textPrimary = Text
    val primaryText = Text
    @get:JvmName("getTextColorUpper")
    val TextColor = Text
    val textColor = Text
    @get:JvmStatic @get:JvmName("getTitleTextColor")
    val titleTextColor = Text
    val labelText = Text
    val valueText = Text
    val menuItemText = Text
    val toggleText = Text
    @get:JvmStatic @get:JvmName("getOnSurface")
    val onSurface = Text
    val botTextColor = Text
    val contentColor = Text
    val panelContent = Text
    val l = Text
    @get:JvmStatic @get:JvmName("getTextSecondary")
    val textSecondary = TextSoft
    @get:JvmStatic @get:JvmName("getTextTertiary")
    val textTertiary = MidGrey
    @get:JvmStatic @get:JvmName("getTextSurface")
    val textSurface = DarkGrey
    @get:JvmStatic @get:JvmName("getTextOutline")
    val textOutline = Outline
    @get:JvmStatic @get:JvmName("getInverse")
    val inverse = White
    val secondaryText = TextSoft
    val mutedText = TextSoft
    val unselectedText = TextSoft
    val footerColor = TextSoft
    val dayColor = Text
    val itemColor = Text
    @get:JvmStatic @get:JvmName("getIconTint")
    val iconTint = DarkGrey
    @get:JvmName("getIconTintUpper")
    val IconTint = DarkGrey
    @get:JvmStatic @get:JvmName("getIconColor")
    val iconColor = DarkGrey
    val icon = DarkGrey
    @get:JvmStatic @get:JvmName("getTint")
    val tint = DarkGrey
    /**
     * color and colors are each a single DarkGrey value, not a set of colours; Java's
     * AppColors.getColors() returns that one colour.
     */
    @get:JvmStatic @get:JvmName("getColor")
    val color = DarkGrey
    @get:JvmStatic @get:JvmName("getColors")
    val colors = DarkGrey
    @get:JvmStatic @get:JvmName("getSecondaryIconTint")
    val secondaryIconTint = MidGrey
    val mutedTint = MidGrey
    val muted = MidGrey
    val mutedContent = MidGrey
    val subtle = MidGrey
    val placeholder = MidGrey
    val Grey = MidGrey
    /**
     * lightGray is Line, not MidGrey like Grey above it.
     */
    val lightGray = Line
    val colorNeutral = MidGrey
    val defaultColor = MidGrey
    /**
     * Default is DarkGrey, while defaultColor, DefaultBadge and the status defaults are MidGrey.
     */
    val Default = DarkGrey
    val DefaultBadge = MidGrey
    val defaultStatus = MidGrey
    val statusDefault = MidGrey
    val fallbackShiftColor = MidGrey
    /**
     * breakDetailColor and breakTotalColor differ: the detail is TextSoft and the total is Text.
     */
    val breakDetailColor = TextSoft
    val breakTotalColor = Text

    // Not selected, inactive and disabled.
    @get:JvmStatic @get:JvmName("getUnselectedColor")
    val unselectedColor = MidGrey
    /**
     * unselectedIndicator is Outline, a different entry from unselectedColor's MidGrey.
     */
    val unselectedIndicator = Outline
    val iconInactive = MidGrey
    val inactive = MidGrey
    @get:JvmName("getInactiveUpper")
    val Inactive = MidGrey
    val InactiveColor = MidGrey
    val disabled = Outline
    @get:JvmName("getDisabledUpper")
    val Disabled = Outline
    val colorDisabled = Outline
    /**
     * disabledText is MidGrey, while disabled and its other names are Outline.
     */
    val disabledText = MidGrey
    val s = Outline
    val unavailableLegend = Outline
    /**
     * availableLegend and Available are Green, while Unavailable and unavailableLegend are
     * Outline.
     */
    val availableLegend = Green
    val Available = Green
    val Unavailable = Outline
    val Neutral = MidGrey

    // Errors, warnings and statuses.
    @get:JvmStatic @get:JvmName("getError")
    val error = Red
    @get:JvmName("getErrorUpper")
    val Error = Red
    val danger = Red
    @get:JvmName("getDangerUpper")
    val Danger = Red
    val alert = Red
    val requiredMark = Red
    val REQUIRED_MARK = Red
    @get:JvmStatic @get:JvmName("getRequiredMarkColor")
    val requiredMarkColor = Red
    val negative = Red
    val requiredColor = Red
    val colorRequired = Red
    val rejectedColor = Red
    val rejectedStatus = Red
    val rejectedStatusColor = Red
    val statusFailed = Red
    val DroppedBadge = Red
    val deleteContent = Red
    val dismissContent = Red
    /**
     * errorBackground and the rejection, delete and dismiss backgrounds share RedLight, while
     * their content names are Red.
     */
    val errorBackground = RedLight
    val rejectionBackground = RedLight
    val deleteBackground = RedLight
    val dismissBackground = RedLight
    val warning = Amber
    @get:JvmName("getWarningUpper")
    val Warning = Amber
    val ratingStar = Amber
    /**
     * The pending names take Orange, the secondary colour, not Amber, which is warning.
     */
    val pendingStatusColor = Orange
    val statusPending = Orange
    val leave = Orange
    /**
     * Submitted is Brand while statusSubmitted is SkyBlue, so the two names give different
     * colours.
     */
    val Submitted = Brand
    val statusSubmitted = SkyBlue
    val statusOngoing = SkyBlue
    val interviewingStatus = SkyBlue
    val Processed = Purple
    @get:JvmStatic @get:JvmName("getStatusProcessed")
    val statusProcessed = Purple
    /**
     * processedBackground is OrangeLight, while Processed and statusProcessed are Purple.
     */
    val processedBackground = OrangeLight
    val Approved = Green
    @get:JvmStatic @get:JvmName("getStatusApproved")
    val statusApproved = Green
    val approvedStatusColor = Green
    val statusCompleted = Green
    val offeredStatus = Green
    /**
     * shortlistedStatus is SkyBlue like interviewingStatus, not Green like offeredStatus.
     */
    val shortlistedStatus = SkyBlue
}
