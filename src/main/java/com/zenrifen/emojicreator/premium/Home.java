/*
 * Builds an emoji picture by stacking drawable layers chosen from five resource arrays (body,
 * eyes, mouth, hands, extras), with an optional second body mixed into the first by a per-pixel
 * hard-light blend. Each control's click goes to onClick, which either acts at once (random,
 * reset, save, keyboard, close) or opens a picker activity for a result. Pickers answer through
 * onActivityResult, which stores the chosen index in the matching ID field and rebuilds the
 * preview LayerDrawable from all current IDs. Save and share redraw the same layers onto a canvas
 * sized by the body bitmap and write it to a folder on external storage; share then passes the
 * file to an ACTION_SEND chooser. The ID fields use -1 for "not chosen", and most actions first
 * require body, eyes and mouth all to be set.
 */
package com.zenrifen.emojicreator.premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.parse.PushService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.IntBuffer;
import java.util.Random;

/**
 * Suppresses the warnings raised by the single-argument Resources.getDrawable, which builds most
 * of the preview layers below.
 */
@SuppressWarnings("deprecation")
public class Home extends Activity implements OnClickListener {
	
	/**
	 * Message attached as EXTRA_TEXT when sharing an emoji. It is overwritten only when the
	 * message box holds something other than an empty string or the placeholder, so it keeps its
	 * last value across shares and starts out empty.
	 */
	String sendText = "";
	/**
	 * Each ID is an index into its array (bodyImage, eyesImage, mouthImage, handsImage), or -1
	 * when nothing is chosen; blendID also indexes bodyImage, because the blend layer is a second
	 * body. The preview, save and share code all test these for -1 before indexing, and reset and
	 * random set them back to -1.
	 */
	int bodyID = -1, eyesID = -1, mouthID = -1, handsID = -1, blendID = -1;
	/**
	 * Index into extrasImage, or -1 when no extra is chosen; save and share draw the extra only
	 * when it is set.
	 */
	int extrasID = -1;
	/**
	 * The Focus fields hold the last index each picker returned and are sent to that picker as
	 * "startPosition" when it opens again. Reset puts them back to 0; the random button leaves
	 * them as they are, so a picker reopens at the last hand-picked position rather than at the
	 * random one.
	 */
	int blendFocus = 0;
	int bodyFocus = 0;
	int eyesFocus = 0;
	int mouthFocus = 0;
	int handsFocus = 0;
	int extrasFocus = 0;
	/**
	 * Route code read from the latest picker result (0 body, 1 eyes, 2 mouth, 3 hands, 4 blend, 5
	 * extras). Its previous value is the default when a result carries no "typeFlag" extra, so
	 * such a result is handled as the same kind as the one before it.
	 */
	int typeFlag = 0;
	boolean homeSaved = false;
	/**
	 * Both dialogs are created again on every click of share or close, and their button listeners
	 * are attached right after show().
	 */
	ShareDialog shareDialog;
	CustomDialog exitDialog;
    /**
     * The preview shows the instructions image until a part is chosen, then a single resource or a
     * LayerDrawable built in onActivityResult or by the random button.
     */
    ImageView previewImage, randomImage;
    Bitmap image1, image2;
    /**
     * Three-layer stack built by the random button: body, mouth, eyes, bottom to top.
     */
    Drawable[] randomlayers;
    /**
     * Stack shown in the preview when the body is drawn from bodyImage as is; ldBlend is the
     * matching stack whose bottom layer is the blended bitmap.
     */
    LayerDrawable ld;
    LayerDrawable ldBlend;
    /**
     * r is refreshed from getResources() before most preview builds. rB is assigned only when a
     * blend result arrives (typeFlag 4), and the blended branches in the other cases run only when
     * blendID is not -1, which also happens only there, so rB is set whenever those branches use
     * it.
     */
    Resources r, rB;
    /**
     * body, eyes and mouth are decoded again on each save or share. source and layer are the
     * inputs to blendedBitmap, and newBitmap keeps its output between calls, so save and share can
     * draw the blended body whenever blendID is set. extras and hands hold the bitmaps decoded
     * during the last save or share.
     */
    Bitmap body, eyes, mouth, newBitmap, source, layer, extras, hands;
    /**
     * Layers of the blended preview; slot 0 always wraps newBitmap and the rest are drawables
     * taken through rB.
     */
    Drawable[] blendLayers;
    String currentImage;

    /**
     * Body drawables in a fixed order. The body and blend pickers return indexes into this array,
     * bodyID and blendID store them, and the random button draws from its full length, so moving
     * or inserting entries changes which picture a given index shows.
     */
    private Integer[] bodyImage = {R.drawable.origamiball1, R.drawable.origamiball2, R.drawable.origamiball3,
            R.drawable.origamiball4, R.drawable.origamiball5, R.drawable.origamiball6, R.drawable.prismball1,
            R.drawable.prismball2, R.drawable.prismball3, R.drawable.prismball4, R.drawable.prismball5,
            R.drawable.prismball6, R.drawable.elementball1, R.drawable.elementball2, R.drawable.elementball3,
            R.drawable.elementball4, R.drawable.elementball5, R.drawable.elementball6, R.drawable.elementball7,
            R.drawable.elementball8, R.drawable.elementball9, R.drawable.elementball10, R.drawable.elementball11,
            R.drawable.elementball12, R.drawable.elementball13, R.drawable.elementball14, R.drawable.elementball15,
            R.drawable.animalprint1, R.drawable.animalprint2, R.drawable.animalprint3, R.drawable.animalprint4,
            R.drawable.animalprint5, R.drawable.animalprint6, R.drawable.animalprint7, R.drawable.animalprint8,
            R.drawable.animalprint9, R.drawable.animalprint10, R.drawable.animalprint11, R.drawable.animalprint12,
            R.drawable.animalprint13, R.drawable.animalprint14, R.drawable.animalprint15, R.drawable.animalprint16,
            R.drawable.animalprint17, R.drawable.animalprint18, R.drawable.animalprint19, R.drawable.animalprint20,
            R.drawable.animalprint21, R.drawable.animalprint22, R.drawable.animalprint23, R.drawable.animalprint24,
            R.drawable.animalprint25, R.drawable.animalprint26, R.drawable.animalprint27, R.drawable.marbleball1,
            R.drawable.marbleball2, R.drawable.marbleball3, R.drawable.marbleball4, R.drawable.marbleball5,
            R.drawable.marbleball6, R.drawable.marbleball7, R.drawable.marbleball8, R.drawable.marbleball9,
            R.drawable.marbleball10, R.drawable.marbleball11, R.drawable.marbleball12, R.drawable.marbleball13,
            R.drawable.marbleball14, R.drawable.marbleball15, R.drawable.marbleball16, R.drawable.marbleball17,
            R.drawable.marbleball18, R.drawable.marbleball19, R.drawable.marbleball20, R.drawable.marbleball21,
            R.drawable.marbleball22, R.drawable.marbleball23, R.drawable.marbleball24, R.drawable.marbleball25,
            R.drawable.marbleball26, R.drawable.marbleball27, R.drawable.tattooball1, R.drawable.tattooball2,
            R.drawable.tattooball3, R.drawable.tattooball4, R.drawable.tattooball5, R.drawable.tattooball6,
            R.drawable.tattooball7, R.drawable.tattooball8, R.drawable.tattooball9, R.drawable.animalrejects1,
            R.drawable.animalrejects2, R.drawable.animalrejects3, R.drawable.animalrejects4, R.drawable.animalrejects5,
            R.drawable.animalrejects6, R.drawable.animalrejects7, R.drawable.animalrejects8, R.drawable.animalrejects9,
            R.drawable.animalrejects10, R.drawable.animalrejects11, R.drawable.animalrejects12,
            R.drawable.animalrejects13, R.drawable.animalrejects14, R.drawable.animalrejects15, R.drawable.lolliball1,
            R.drawable.lolliball2, R.drawable.lolliball3, R.drawable.lolliball4, R.drawable.lolliball5,
            R.drawable.lolliball6, R.drawable.paintball1, R.drawable.paintball2, R.drawable.paintball3,
            R.drawable.paintball4, R.drawable.paintball5, R.drawable.paintball6, R.drawable.paintball7,
            R.drawable.paintball8, R.drawable.paintball9, R.drawable.paintball10, R.drawable.paintball11,
            R.drawable.paintball12, R.drawable.paintball13, R.drawable.paintball14, R.drawable.paintball15,
            R.drawable.futureball1, R.drawable.futureball2, R.drawable.futureball3, R.drawable.futureball4,
            R.drawable.futureball5, R.drawable.futureball6, R.drawable.futureball7, R.drawable.futureball8,
            R.drawable.futureball9, R.drawable.futureball10, R.drawable.futureball11, R.drawable.futureball12,
            R.drawable.futureball13, R.drawable.futureball14, R.drawable.futureball15, R.drawable.alienball1,
            R.drawable.alienball2, R.drawable.alienball3, R.drawable.alienball4, R.drawable.alienball5,
            R.drawable.alienball6, R.drawable.alienball7, R.drawable.alienball8, R.drawable.alienball9,
            R.drawable.alienball10, R.drawable.alienball11, R.drawable.alienball12, R.drawable.alienball13,
            R.drawable.alienball14, R.drawable.alienball15, R.drawable.alienball16, R.drawable.alienball17,
            R.drawable.alienball18, R.drawable.alienball19, R.drawable.alienball20, R.drawable.alienball21,
            R.drawable.alienball22, R.drawable.alienball23, R.drawable.alienball24, R.drawable.alienball25,
            R.drawable.alienball26, R.drawable.alienball27, R.drawable.alienball28, R.drawable.alienball29,
            R.drawable.alienball30, R.drawable.alienball31, R.drawable.alienball32, R.drawable.alienball33,
            R.drawable.alienball34, R.drawable.alienball35, R.drawable.alienball36, R.drawable.alienball37,
            R.drawable.alienball38, R.drawable.alienball39, R.drawable.alienball40, R.drawable.alienball41,
            R.drawable.alienball42, R.drawable.alienball43, R.drawable.alienball44, R.drawable.alienball45,
            R.drawable.moonball1, R.drawable.moonball2, R.drawable.moonball3, R.drawable.moonball4,
            R.drawable.moonball5, R.drawable.moonball6, R.drawable.moonball7, R.drawable.moonball8,
            R.drawable.moonball9, R.drawable.germball1, R.drawable.germball2, R.drawable.germball3,
            R.drawable.germball4, R.drawable.germball5, R.drawable.germball6, R.drawable.germball7,
            R.drawable.germball8, R.drawable.germball9, R.drawable.germball10, R.drawable.germball11,
            R.drawable.germball12, R.drawable.squared10, R.drawable.squared11, R.drawable.squared12,
            R.drawable.squared13, R.drawable.squared14, R.drawable.squared15, R.drawable.squared16,
            R.drawable.squared17, R.drawable.squared18, R.drawable.squared19, R.drawable.squared20,
            R.drawable.squared21, R.drawable.squared22, R.drawable.squared23, R.drawable.squared24,
            R.drawable.squared25, R.drawable.squared26, R.drawable.squared27, R.drawable.squared28,
            R.drawable.squared29, R.drawable.squared30, R.drawable.squared31, R.drawable.squared32,
            R.drawable.squared33, R.drawable.squared34, R.drawable.squared35, R.drawable.squared36,
            R.drawable.squared37, R.drawable.squared38, R.drawable.squared39, R.drawable.animalball14,
            R.drawable.animalball15, R.drawable.animalball16, R.drawable.animalball17, R.drawable.animalball18,
            R.drawable.animalball19, R.drawable.animalball20, R.drawable.animalball21, R.drawable.animalball22,
            R.drawable.sunflower1, R.drawable.sunflower2, R.drawable.sunflower3, R.drawable.sunflower4,
            R.drawable.sunflower5, R.drawable.sunflower6, R.drawable.soulball1, R.drawable.soulball2,
            R.drawable.soulball3, R.drawable.soulball4, R.drawable.soulball5, R.drawable.soulball6,
            R.drawable.soulball7, R.drawable.soulball8, R.drawable.soulball9, R.drawable.soulball10,
            R.drawable.soulball11, R.drawable.soulball12, R.drawable.soulball13, R.drawable.soulball14,
            R.drawable.soulball15, R.drawable.soulball16, R.drawable.soulball17, R.drawable.soulball18,
            R.drawable.soulball19, R.drawable.soulball20, R.drawable.soulball21, R.drawable.soulball22,
            R.drawable.soulball23, R.drawable.soulball24, R.drawable.soulball25, R.drawable.soulball26,
            R.drawable.soulball27, R.drawable.soulball28, R.drawable.soulball29, R.drawable.soulball30,
            R.drawable.soulball31, R.drawable.soulball32, R.drawable.soulball33, R.drawable.crystalball1,
            R.drawable.crystalball2, R.drawable.crystalball3, R.drawable.crystalball4, R.drawable.crystalball5,
            R.drawable.crystalball6, R.drawable.crystalball7, R.drawable.crystalball8, R.drawable.crystalball9,
            R.drawable.softcircle1, R.drawable.softcircle2, R.drawable.softcircle3, R.drawable.softcircle4,
            R.drawable.softcircle5, R.drawable.softcircle6, R.drawable.softcircle7, R.drawable.softcircle8,
            R.drawable.softcircle9, R.drawable.softcircle10, R.drawable.softcircle11, R.drawable.softcircle12,
            R.drawable.glasscircle1, R.drawable.glasscircle2, R.drawable.glasscircle3, R.drawable.glasscircle4,
            R.drawable.glasscircle5, R.drawable.glasscircle6, R.drawable.glassdrop1, R.drawable.glassdrop2,
            R.drawable.glassdrop3, R.drawable.glassdrop4, R.drawable.glassdrop5, R.drawable.glassdrop6,
            R.drawable.glassdrop7, R.drawable.glassdrop8, R.drawable.glassdrop9, R.drawable.squareglass1,
            R.drawable.squareglass2, R.drawable.squareglass3, R.drawable.squareglass4, R.drawable.squareglass5,
            R.drawable.squareglass6, R.drawable.squareglass7, R.drawable.squareglass8, R.drawable.squareglass9,
            R.drawable.squareglass10, R.drawable.squareglass11, R.drawable.squareglass12, R.drawable.starglass1,
            R.drawable.starglass2, R.drawable.starglass3, R.drawable.starglass4, R.drawable.starglass5,
            R.drawable.starglass6, R.drawable.starglass7, R.drawable.starglass8, R.drawable.starglass9,
            R.drawable.starglass10, R.drawable.starglass11, R.drawable.starglass12, R.drawable.patternballs1,
            R.drawable.patternballs2, R.drawable.patternballs3, R.drawable.patternballs4, R.drawable.patternballs5,
            R.drawable.patternballs6, R.drawable.patternballs7, R.drawable.patternballs8, R.drawable.patternballs9,
            R.drawable.patternballs10, R.drawable.patternballs11, R.drawable.patternballs12, R.drawable.patternballs13,
            R.drawable.patternballs14, R.drawable.patternballs15, R.drawable.patternballs16, R.drawable.patternballs17,
            R.drawable.patternballs18, R.drawable.patternballs19, R.drawable.patternballs20, R.drawable.patternballs21,
            R.drawable.patternballs22, R.drawable.patternballs23, R.drawable.patternballs24, R.drawable.patternballs25,
            R.drawable.patternballs26, R.drawable.patternballs27, R.drawable.patternballs28, R.drawable.patternballs29,
            R.drawable.patternballs30, R.drawable.patternballs31, R.drawable.patternballs32, R.drawable.patternballs33,
            R.drawable.patternballs34, R.drawable.patternballs35, R.drawable.patternballs36, R.drawable.patternballs37,
            R.drawable.patternballs38, R.drawable.patternballs39, R.drawable.patternballs40, R.drawable.patternballs41,
            R.drawable.patternballs42, R.drawable.patternballs43, R.drawable.patternballs44, R.drawable.patternballs45,
            R.drawable.patternballs46, R.drawable.patternballs47, R.drawable.patternballs48, R.drawable.patternballs49,
            R.drawable.patternballs50, R.drawable.patternballs51, R.drawable.patternballs52, R.drawable.patternballs53,
            R.drawable.patternballs54, R.drawable.patternballs55, R.drawable.patternballs56, R.drawable.patternballs57,
            R.drawable.patternballs58, R.drawable.patternballs59, R.drawable.patternballs60, R.drawable.patternballs61,
            R.drawable.patternballs62, R.drawable.patternballs63, R.drawable.patternballs64, R.drawable.patternballs65,
            R.drawable.patternballs66, R.drawable.patternballs67, R.drawable.patternballs68, R.drawable.patternballs69,
            R.drawable.patternballs70, R.drawable.patternballs71, R.drawable.patternballs72, R.drawable.patternballs73,
            R.drawable.patternballs74, R.drawable.patternballs75, R.drawable.patternballs76, R.drawable.patternballs77,
            R.drawable.patternballs78, R.drawable.patternballs79, R.drawable.patternballs80, R.drawable.patternballs81,
            R.drawable.patternballs82, R.drawable.patternballs83, R.drawable.patternballs84, R.drawable.patternballs85,
            R.drawable.patternballs86, R.drawable.patternballs87, R.drawable.sportsballs1, R.drawable.sportsballs2,
            R.drawable.sportsballs3, R.drawable.sportsballs4, R.drawable.sportsballs5, R.drawable.sportsballs6,
            R.drawable.sportsballs7, R.drawable.sportsballs8, R.drawable.sportsballs9, R.drawable.sportsballs10,
            R.drawable.sportsballs11, R.drawable.sportsballs12, R.drawable.sportsballs13, R.drawable.sportsballs14,
            R.drawable.sportsballs15, R.drawable.sportsballs16, R.drawable.sportsballs17, R.drawable.sportsballs18,
            R.drawable.sportsballs19, R.drawable.sportsballs20, R.drawable.sportsballs21, R.drawable.sportsballs22,
            R.drawable.sportsballs23, R.drawable.sportsballs24, R.drawable.sportsballs25, R.drawable.sportsballs26,
            R.drawable.sportsballs27, R.drawable.blueglossy, R.drawable.pinkglossy, R.drawable.greenglossy,
            R.drawable.orangeglossy, R.drawable.purpleglossy, R.drawable.redglossy, R.drawable.brownglossy,
            R.drawable.blackglossy, R.drawable.goldglossy, R.drawable.prettyblue, R.drawable.prettydarkblue,
            R.drawable.prettydarkpink, R.drawable.prettydarkpurple, R.drawable.prettygreen, R.drawable.prettygrey,
            R.drawable.prettylightblue, R.drawable.prettyorange, R.drawable.prettypurple, R.drawable.prettyredorange,
            R.drawable.prettyyellow, R.drawable.prettyyellowgreen, R.drawable.wrapball1, R.drawable.wrapball2,
            R.drawable.wrapball3, R.drawable.wrapball4, R.drawable.wrapball5, R.drawable.wrapball6,
            R.drawable.wrapball7, R.drawable.wrapball8, R.drawable.wrapball9, R.drawable.wrapball10,
            R.drawable.wrapball11, R.drawable.wrapball12, R.drawable.shinyblack, R.drawable.shinyblue,
            R.drawable.shinydarkblue, R.drawable.shinygreen, R.drawable.shinygrey, R.drawable.shinyorange,
            R.drawable.shinypurple, R.drawable.shinyred, R.drawable.shinybrown, R.drawable.glasspink,
            R.drawable.glassblack, R.drawable.glassblue, R.drawable.glassgreen, R.drawable.glasslightblue,
            R.drawable.glassorange, R.drawable.glasspurple, R.drawable.glassred, R.drawable.glassyellow,
            R.drawable.abstractskulls, R.drawable.abstractskullsblack, R.drawable.abstractskullsgreen,
            R.drawable.abstractskullspurple, R.drawable.abstractskullsred, R.drawable.abstractskullsyellow,
            R.drawable.abstractspiders, R.drawable.abstractspidersblack, R.drawable.abstractspidersgreen,
            R.drawable.abstractspiderspurple, R.drawable.abstractspidersblue, R.drawable.abstractspidersred,
            R.drawable.sexycheckers, R.drawable.sexycheckersorange, R.drawable.sexycheckersblue,
            R.drawable.sexycheckersbrown, R.drawable.sexycheckersblack, R.drawable.sexycheckerspink,
            R.drawable.sexycheckerspurple, R.drawable.sexycheckersyellow, R.drawable.sexycheckersgreen,
            R.drawable.sexybumble, R.drawable.sexybumblepink, R.drawable.sexybumblebrown, R.drawable.sexybumblegreen,
            R.drawable.sexybumblegrey, R.drawable.sexybumbleblue, R.drawable.sexybumblepurple, R.drawable.sexyrainbow,
            R.drawable.sexyrainbowblue, R.drawable.sexyrainbowgold, R.drawable.sexyrainbowgreen,
            R.drawable.sexyrainbowpurple, R.drawable.sexystripes, R.drawable.sexystripesbrown,
            R.drawable.sexystripesgreen, R.drawable.sexystripesgrey, R.drawable.sexystripesred,
            R.drawable.sexystripesyellow, R.drawable.animalball1, R.drawable.animalball2, R.drawable.animalball3,
            R.drawable.animalball4, R.drawable.animalball5, R.drawable.animalball6, R.drawable.animalball7,
            R.drawable.animalball8, R.drawable.animalball9, R.drawable.animalball10, R.drawable.animalball11,
            R.drawable.animalball12, R.drawable.animalball13, R.drawable.abstractgreenhoney,
            R.drawable.abstractorangestar, R.drawable.clearball1, R.drawable.clearball2, R.drawable.clearball3,
            R.drawable.clearball4, R.drawable.clearball5, R.drawable.clearball6, R.drawable.heartball1,
            R.drawable.heartball2, R.drawable.heartball3, R.drawable.heartball4, R.drawable.heartball5,
            R.drawable.heartball6, R.drawable.lineball1, R.drawable.lineball2, R.drawable.lineball3,
            R.drawable.lineball4, R.drawable.lineball5, R.drawable.lineball6, R.drawable.matrixball1,
            R.drawable.matrixball2, R.drawable.matrixball3, R.drawable.matrixball4, R.drawable.matrixball5,
            R.drawable.matrixball6, R.drawable.electricball1, R.drawable.electricball2, R.drawable.electricball3,
            R.drawable.electricball4, R.drawable.electricball5, R.drawable.electricball6, R.drawable.electricball7,
            R.drawable.electricball8, R.drawable.electricball9, R.drawable.snow1, R.drawable.snow2, R.drawable.snow3,
            R.drawable.snow4, R.drawable.snow5, R.drawable.snow6, R.drawable.squared1, R.drawable.squared2,
            R.drawable.squared3, R.drawable.squared4, R.drawable.squared5, R.drawable.squared6, R.drawable.squared7,
            R.drawable.squared8, R.drawable.squared9, R.drawable.uniqueball01, R.drawable.uniqueball02,
            R.drawable.uniqueball03, R.drawable.uniqueball04, R.drawable.uniqueball05, R.drawable.uniqueball06,
            R.drawable.uniqueball07, R.drawable.uniqueball08, R.drawable.uniqueball09, R.drawable.uniqueball10,
            R.drawable.uniqueball11, R.drawable.uniqueball12, R.drawable.uniqueball13, R.drawable.uniqueball14,
            R.drawable.uniqueball15, R.drawable.uniqueball16, R.drawable.uniqueball17, R.drawable.uniqueball18,
            R.drawable.uniqueball19, R.drawable.uniqueball20, R.drawable.uniqueball21, R.drawable.uniqueball22,
            R.drawable.uniqueball23, R.drawable.uniqueball24, R.drawable.uniqueball25, R.drawable.uniqueball26,
            R.drawable.uniqueball27, R.drawable.uniqueball28, R.drawable.uniqueball29, R.drawable.uniqueball30,
            R.drawable.uniqueball31, R.drawable.uniqueball32, R.drawable.uniqueball33, R.drawable.uniqueball34,
            R.drawable.uniqueball35, R.drawable.uniqueball36, R.drawable.uniqueball37, R.drawable.uniqueball38,
            R.drawable.uniqueball39, R.drawable.uniqueball40, R.drawable.uniqueball41, R.drawable.uniqueball42,
            R.drawable.uniqueball43, R.drawable.uniqueball44, R.drawable.uniqueball45, R.drawable.uniqueball46,
            R.drawable.uniqueball47, R.drawable.uniqueball48, R.drawable.uniqueball49, R.drawable.uniqueball50,
            R.drawable.uniqueball51, R.drawable.flag1, R.drawable.flag2, R.drawable.flag3, R.drawable.flag4,
            R.drawable.flag5, R.drawable.flag6, R.drawable.flag7, R.drawable.flag8, R.drawable.flag9, R.drawable.flag10,
            R.drawable.flag11, R.drawable.flag12, R.drawable.flag13, R.drawable.flag14, R.drawable.flag15,
            R.drawable.flag16, R.drawable.flag17, R.drawable.flag18, R.drawable.flag19, R.drawable.flag20,
            R.drawable.flag21, R.drawable.flag22, R.drawable.flag23, R.drawable.flag24, R.drawable.flag25,
            R.drawable.flag26, R.drawable.flag27, R.drawable.flag28, R.drawable.flag29, R.drawable.flag30,
            R.drawable.flag31, R.drawable.flag32, R.drawable.flag33, R.drawable.flag34, R.drawable.flag35,
            R.drawable.flag36, R.drawable.flag37, R.drawable.flag38, R.drawable.flag39, R.drawable.flag40,
            R.drawable.flag41, R.drawable.flag42, R.drawable.flag43, R.drawable.flag44, R.drawable.flag45,
            R.drawable.flag46, R.drawable.flag47, R.drawable.flag48, R.drawable.flag49, R.drawable.flag50,
            R.drawable.flag51, R.drawable.flag52, R.drawable.flag53, R.drawable.flag54, R.drawable.flag55,
            R.drawable.sexydots, R.drawable.lineball7};
    /**
     * Eye drawables; eyesID and the eyes picker's "eyesID" result index this array, and the random
     * button picks from its full length.
     */
    private Integer[] eyesImage = {R.drawable.prettyeyes1, R.drawable.prettyeyes2, R.drawable.prettyeyes3,
            R.drawable.prettyeyes4, R.drawable.prettyeyes5, R.drawable.prettyeyes6, R.drawable.prettyeyes7,
            R.drawable.prettyeyes8, R.drawable.prettyeyes9, R.drawable.prettyeyes10, R.drawable.prettyeyes11,
            R.drawable.prettyeyes12, R.drawable.prettyeyes13, R.drawable.prettyeyes14, R.drawable.prettyeyes15,
            R.drawable.prettyeyes16, R.drawable.prettyeyes17, R.drawable.prettyeyes18, R.drawable.prettyeyes19,
            R.drawable.prettyeyes20, R.drawable.prettyeyes21, R.drawable.prettyeyes22, R.drawable.prettyeyes23,
            R.drawable.prettyeyes24, R.drawable.prettyeyes25, R.drawable.prettyeyes26, R.drawable.prettyeyes27,
            R.drawable.prettyeyes28, R.drawable.prettyeyes29, R.drawable.prettyeyes30, R.drawable.prettyeyes31,
            R.drawable.prettyeyes32, R.drawable.prettyeyes33, R.drawable.prettyeyes34, R.drawable.prettyeyes35,
            R.drawable.prettyeyes36, R.drawable.prettyeyes37, R.drawable.prettyeyes38, R.drawable.prettyeyes39,
            R.drawable.prettyeyes40, R.drawable.prettyeyes41, R.drawable.prettyeyes42, R.drawable.prettyeyes43,
            R.drawable.prettyeyes44, R.drawable.prettyeyes45, R.drawable.prettyeyes46, R.drawable.prettyeyes47,
            R.drawable.prettyeyes48, R.drawable.prettyeyes49, R.drawable.prettyeyes50, R.drawable.prettyeyes51,
            R.drawable.prettyeyes52, R.drawable.prettyeyes53, R.drawable.prettyeyes54, R.drawable.prettyeyes55,
            R.drawable.prettyeyes56, R.drawable.prettyeyes57, R.drawable.prettyeyes58, R.drawable.prettyeyes59,
            R.drawable.prettyeyes60, R.drawable.prettyeyes61, R.drawable.prettyeyes62, R.drawable.prettyeyes63,
            R.drawable.prettyeyes64, R.drawable.prettyeyes65, R.drawable.prettyeyes66, R.drawable.prettyeyes67,
            R.drawable.prettyeyes68, R.drawable.prettyeyes69, R.drawable.prettyeyes70, R.drawable.prettyeyes71,
            R.drawable.prettyeyes72, R.drawable.prettyeyes73, R.drawable.prettyeyes74, R.drawable.prettyeyes75,
            R.drawable.hqeyes1, R.drawable.hqeyes2, R.drawable.hqeyes3, R.drawable.hqeyes4, R.drawable.hqeyes5,
            R.drawable.hqeyes6, R.drawable.hqeyes7, R.drawable.hqeyes8, R.drawable.hqeyes9, R.drawable.hqeyes10,
            R.drawable.hqeyes11, R.drawable.hqeyes12, R.drawable.hqeyes13, R.drawable.hqeyes14, R.drawable.hqeyes15,
            R.drawable.hqeyes16, R.drawable.hqeyes17, R.drawable.hqeyes18, R.drawable.hqeyes19, R.drawable.hqeyes20,
            R.drawable.hqeyes21, R.drawable.hqeyes22, R.drawable.hqeyes23, R.drawable.hqeyes24, R.drawable.hqeyes25,
            R.drawable.hqeyes26, R.drawable.hqeyes27, R.drawable.hqeyes28, R.drawable.hqeyes29, R.drawable.hqeyes30,
            R.drawable.hqeyes31, R.drawable.hqeyes32, R.drawable.hqeyes33, R.drawable.hqeyes34, R.drawable.hqeyes35,
            R.drawable.hqeyes36, R.drawable.hqeyes37, R.drawable.hqeyes38, R.drawable.hqeyes39, R.drawable.hqeyes40,
            R.drawable.hqeyes41, R.drawable.hqeyes42, R.drawable.hqeyes43, R.drawable.hqeyes44, R.drawable.hqeyes45,
            R.drawable.hqeyes46, R.drawable.hqeyes47, R.drawable.hqeyes48, R.drawable.hqeyes49, R.drawable.hqeyes50,
            R.drawable.hqeyes51, R.drawable.hqeyes52, R.drawable.hqeyes53, R.drawable.hqeyes54, R.drawable.hqeyes55,
            R.drawable.hqeyes56, R.drawable.hqeyes57, R.drawable.animeeyes1, R.drawable.animeeyes2,
            R.drawable.animeeyes3, R.drawable.animeeyes4, R.drawable.animeeyes5, R.drawable.animeeyes6,
            R.drawable.animeeyes7, R.drawable.animeeyes8, R.drawable.animeeyes9, R.drawable.blackeyes1,
            R.drawable.blackeyes2, R.drawable.blackeyes3, R.drawable.blackeyes4, R.drawable.blackeyes5,
            R.drawable.blackeyes6, R.drawable.blackeyes7, R.drawable.blackeyes8, R.drawable.blackeyes9,
            R.drawable.blackeyes10, R.drawable.blackeyes11, R.drawable.blackeyes12, R.drawable.blackeyes13,
            R.drawable.blackeyes14, R.drawable.blackeyes15, R.drawable.coloreyes1, R.drawable.coloreyes2,
            R.drawable.coloreyes3, R.drawable.coloreyes4, R.drawable.coloreyes5, R.drawable.coloreyes6,
            R.drawable.coloreyes7, R.drawable.coloreyes8, R.drawable.coloreyes9, R.drawable.coloreyes10,
            R.drawable.coloreyes11, R.drawable.coloreyes12, R.drawable.coloreyes13, R.drawable.coloreyes14,
            R.drawable.coloreyes15, R.drawable.coloreyes16, R.drawable.coloreyes17, R.drawable.coloreyes18,
            R.drawable.expressions1, R.drawable.expressions2, R.drawable.expressions3, R.drawable.expressions4,
            R.drawable.expressions5, R.drawable.expressions6, R.drawable.expressions7, R.drawable.expressions8,
            R.drawable.expressions9, R.drawable.expressions10, R.drawable.expressions11, R.drawable.expressions12,
            R.drawable.expressions13, R.drawable.expressions14, R.drawable.expressions15, R.drawable.expressions16,
            R.drawable.expressions17, R.drawable.expressions18, R.drawable.cooleyes1, R.drawable.cooleyes2,
            R.drawable.cooleyes3, R.drawable.cooleyes4, R.drawable.cooleyes5, R.drawable.cooleyes6,
            R.drawable.cooleyes7, R.drawable.cooleyes8, R.drawable.cooleyes9, R.drawable.cooleyes10,
            R.drawable.cooleyes11, R.drawable.cooleyes12, R.drawable.cooleyes13, R.drawable.cooleyes14,
            R.drawable.cooleyes15, R.drawable.cooleyes16, R.drawable.cooleyes17, R.drawable.cooleyes18,
            R.drawable.cooleyes19, R.drawable.cooleyes20, R.drawable.cooleyes21, R.drawable.cooleyes22,
            R.drawable.cooleyes23, R.drawable.cooleyes24, R.drawable.cooleyes25, R.drawable.cooleyes26,
            R.drawable.cooleyes27, R.drawable.cooleyes28, R.drawable.cooleyes29, R.drawable.cooleyes30,
            R.drawable.bogeyes1, R.drawable.bogeyes2, R.drawable.bogeyes3, R.drawable.bogeyes4, R.drawable.bogeyes5,
            R.drawable.bogeyes6, R.drawable.bogeyes7, R.drawable.bogeyes8, R.drawable.bogeyes9, R.drawable.bogeyes10,
            R.drawable.bogeyes11, R.drawable.bogeyes12, R.drawable.bogeyes13, R.drawable.bogeyes14,
            R.drawable.bogeyes15, R.drawable.bogeyes16, R.drawable.bogeyes17, R.drawable.bogeyes18,
            R.drawable.bogeyes19, R.drawable.bogeyes20, R.drawable.bogeyes21, R.drawable.bogeyes22,
            R.drawable.bogeyes23, R.drawable.bogeyes24, R.drawable.bogeyes25, R.drawable.bogeyes26,
            R.drawable.bogeyes27, R.drawable.bogeyes28, R.drawable.bogeyes29, R.drawable.bogeyes30,
            R.drawable.bogeyes31, R.drawable.bogeyes32, R.drawable.bogeyes33, R.drawable.bogeyes34,
            R.drawable.bogeyes35, R.drawable.bogeyes36, R.drawable.bogeyes37, R.drawable.bogeyes38,
            R.drawable.bogeyes39, R.drawable.bogeyes40, R.drawable.bogeyes41, R.drawable.bogeyes42,
            R.drawable.bogeyes43, R.drawable.bogeyes44, R.drawable.bogeyes45, R.drawable.bogeyes46,
            R.drawable.bogeyes47, R.drawable.bogeyes48, R.drawable.bogeyes49, R.drawable.bogeyes50,
            R.drawable.bogeyes51, R.drawable.bogeyes52, R.drawable.bogeyes53, R.drawable.bogeyes54,
            R.drawable.bogeyes55, R.drawable.bogeyes56, R.drawable.bogeyes57, R.drawable.bogeyes58,
            R.drawable.bogeyes59, R.drawable.bogeyes60, R.drawable.bogeyes61, R.drawable.bogeyes62,
            R.drawable.bogeyes63, R.drawable.bogeyes64, R.drawable.bogeyes65, R.drawable.bogeyes66,
            R.drawable.bogeyes67, R.drawable.bogeyes68, R.drawable.bogeyes69, R.drawable.bogeyes70,
            R.drawable.bogeyes71, R.drawable.bogeyes72, R.drawable.bogeyes73, R.drawable.bogeyes74,
            R.drawable.bogeyes75, R.drawable.bogeyes76, R.drawable.bogeyes77, R.drawable.bogeyes78,
            R.drawable.bogeyes79, R.drawable.bogeyes80, R.drawable.bogeyes81, R.drawable.bogeyes82,
            R.drawable.bogeyes83, R.drawable.bogeyes84, R.drawable.bogeyes85, R.drawable.bogeyes86,
            R.drawable.bogeyes87, R.drawable.bogeyes88, R.drawable.bogeyes89, R.drawable.bogeyes90,
            R.drawable.bogeyes91, R.drawable.bogeyes92, R.drawable.bogeyes93, R.drawable.bogeyes94,
            R.drawable.bogeyes95, R.drawable.bogeyes96, R.drawable.bogeyes97, R.drawable.bogeyes98,
            R.drawable.bogeyes99, R.drawable.glasses1, R.drawable.glasses2, R.drawable.glasses3, R.drawable.glasses4,
            R.drawable.glasses5, R.drawable.glasses6, R.drawable.glasses7, R.drawable.glasses8, R.drawable.glasses9,
            R.drawable.funeye1, R.drawable.funeye2, R.drawable.funeye3, R.drawable.funeye4, R.drawable.funeye5,
            R.drawable.funeye6, R.drawable.funeye7, R.drawable.funeye8, R.drawable.funeye9, R.drawable.funeye10,
            R.drawable.funeye11, R.drawable.funeye12, R.drawable.funeye13, R.drawable.funeye14, R.drawable.funeye15,
            R.drawable.funeye16, R.drawable.funeye17, R.drawable.funeye18, R.drawable.funeye19, R.drawable.funeye20,
            R.drawable.funeye21, R.drawable.deyes1, R.drawable.deyes1blue, R.drawable.deyes1brown,
            R.drawable.deyes1darkblue, R.drawable.deyes1grey, R.drawable.deyes1orange, R.drawable.deyes1purple,
            R.drawable.deyes1red, R.drawable.deyes1yellow, R.drawable.deyes2, R.drawable.deyes2darkpink,
            R.drawable.deyes2grey, R.drawable.deyes2lightblue, R.drawable.deyes2magenta, R.drawable.deyes2purple,
            R.drawable.deyes3, R.drawable.deyes3brown, R.drawable.deyes3green, R.drawable.deyes3purple,
            R.drawable.deyes3red, R.drawable.deyes3yellow, R.drawable.deyes4, R.drawable.deyes4blue,
            R.drawable.deyes4grey, R.drawable.deyes4pink, R.drawable.deyes4purple, R.drawable.deyes4yellow,
            R.drawable.deyes5, R.drawable.deyes5blue, R.drawable.deyes5brown, R.drawable.deyes5darkblue,
            R.drawable.deyes5darkpurple, R.drawable.deyes5green, R.drawable.deyes5grey, R.drawable.deyes5orange,
            R.drawable.deyes5red, R.drawable.deyes6, R.drawable.deyes6blue, R.drawable.deyes6brown,
            R.drawable.deyes6green, R.drawable.deyes6pink, R.drawable.deyes6red, R.drawable.deyes7,
            R.drawable.deyes7brown, R.drawable.deyes7green, R.drawable.deyes7grey, R.drawable.deyes7purple,
            R.drawable.deyes7red, R.drawable.deyes8, R.drawable.deyes8blue, R.drawable.deyes8green,
            R.drawable.deyes8purple, R.drawable.deyes8red, R.drawable.deyes8yellow, R.drawable.cartooneyes1,
            R.drawable.cartooneyes2, R.drawable.cartooneyes3, R.drawable.cartooneyes4, R.drawable.cartooneyes5,
            R.drawable.cartooneyes6, R.drawable.cartooneyes7, R.drawable.cartooneyes8, R.drawable.cartooneyes9,
            R.drawable.cartooneyes10, R.drawable.cartooneyes11, R.drawable.cartooneyes12, R.drawable.cartooneyes13,
            R.drawable.cartooneyes14, R.drawable.cartooneyes15, R.drawable.cartooneyes16, R.drawable.cartooneyes17,
            R.drawable.cartooneyes18, R.drawable.cartooneyes19, R.drawable.cartooneyes20, R.drawable.cartooneyes21,
            R.drawable.cartooneyes22, R.drawable.cartooneyes23, R.drawable.cartooneyes24, R.drawable.cartooneyes25,
            R.drawable.cartooneyes26, R.drawable.cartooneyes27, R.drawable.cartooneyes28, R.drawable.cartooneyes29,
            R.drawable.cartooneyes30, R.drawable.cartooneyes31, R.drawable.cartooneyes32, R.drawable.cartooneyes33,
            R.drawable.cartooneyes34, R.drawable.cartooneyes35, R.drawable.cartooneyes36, R.drawable.cartooneyes37,
            R.drawable.cartooneyes38, R.drawable.cartooneyes39, R.drawable.cartooneyes40, R.drawable.cartooneyes41,
            R.drawable.cartooneyes42, R.drawable.cartooneyes43, R.drawable.cartooneyes44, R.drawable.cartooneyes45,
            R.drawable.cartooneyes46, R.drawable.cartooneyes47, R.drawable.cartooneyes48, R.drawable.cartooneyes49,
            R.drawable.cartooneyes50, R.drawable.cartooneyes51, R.drawable.cartooneyes52, R.drawable.cartooneyes53,
            R.drawable.cartooneyes54, R.drawable.cartooneyes55, R.drawable.cartooneyes56, R.drawable.cartooneyes57,
            R.drawable.cartooneyes58, R.drawable.cartooneyes59, R.drawable.cartooneyes60, R.drawable.cartooneyes61,
            R.drawable.cartooneyes62, R.drawable.cartooneyes63, R.drawable.cartooneyes64, R.drawable.cartooneyes65,
            R.drawable.cartooneyes66, R.drawable.cartooneyes67, R.drawable.cartooneyes68, R.drawable.cartooneyes69,
            R.drawable.cartooneyes70, R.drawable.cartooneyes71, R.drawable.cartooneyes72, R.drawable.cartooneyes73,
            R.drawable.cartooneyes74, R.drawable.cartooneyes75, R.drawable.cartooneyes76, R.drawable.cartooneyes77,
            R.drawable.cartooneyes78, R.drawable.cartooneyes79, R.drawable.cartooneyes80, R.drawable.cartooneyes81,
            R.drawable.cartooneyes82, R.drawable.cartooneyes83, R.drawable.cartooneyes84, R.drawable.cartooneyes85,
            R.drawable.cartooneyes86, R.drawable.cartooneyes87, R.drawable.cartooneyes88, R.drawable.cartooneyes89,
            R.drawable.cartooneyes90, R.drawable.cartooneyes91, R.drawable.cartooneyes92, R.drawable.cartooneyes93,
            R.drawable.cartooneyes94, R.drawable.cartooneyes95, R.drawable.cartooneyes96, R.drawable.emotioneyes1,
            R.drawable.emotioneyes2, R.drawable.emotioneyes3, R.drawable.emotioneyes4, R.drawable.emotioneyes5,
            R.drawable.emotioneyes6, R.drawable.emotioneyes7, R.drawable.emotioneyes8, R.drawable.emotioneyes9,
            R.drawable.emotioneyes10, R.drawable.emotioneyes11, R.drawable.emotioneyes12, R.drawable.emotioneyes13,
            R.drawable.emotioneyes14, R.drawable.emotioneyes15, R.drawable.crazyeyes1, R.drawable.crazyeyes2,
            R.drawable.crazyeyes3, R.drawable.crazyeyes4, R.drawable.crazyeyes5, R.drawable.crazyeyes6,
            R.drawable.crazyeyes7, R.drawable.crazyeyes8, R.drawable.crazyeyes9, R.drawable.crazyeyes10,
            R.drawable.crazyeyes11, R.drawable.crazyeyes12, R.drawable.crazyeyes13, R.drawable.crazyeyes14,
            R.drawable.crazyeyes15, R.drawable.uniqueeyes01, R.drawable.uniqueeyes02, R.drawable.uniqueeyes03,
            R.drawable.uniqueeyes04, R.drawable.uniqueeyes05, R.drawable.uniqueeyes06, R.drawable.uniqueeyes07,
            R.drawable.uniqueeyes08, R.drawable.uniqueeyes09, R.drawable.uniqueeyes10, R.drawable.uniqueeyes11,
            R.drawable.uniqueeyes12, R.drawable.uniqueeyes13, R.drawable.uniqueeyes14, R.drawable.uniqueeyes15,
            R.drawable.uniqueeyes16, R.drawable.uniqueeyes17, R.drawable.uniqueeyes18, R.drawable.uniqueeyes19,
            R.drawable.uniqueeyes20, R.drawable.uniqueeyes21, R.drawable.uniqueeyes22, R.drawable.uniqueeyes23,
            R.drawable.uniqueeyes24, R.drawable.uniqueeyes25, R.drawable.uniqueeyes26, R.drawable.uniqueeyes27,
            R.drawable.uniqueeyes28, R.drawable.uniqueeyes29, R.drawable.uniqueeyes30, R.drawable.uniqueeyes31,
            R.drawable.uniqueeyes32, R.drawable.uniqueeyes33, R.drawable.uniqueeyes34, R.drawable.uniqueeyes35,
            R.drawable.uniqueeyes36, R.drawable.uniqueeyes37, R.drawable.uniqueeyes38, R.drawable.uniqueeyes39,
            R.drawable.uniqueeyes40, R.drawable.uniqueeyes41, R.drawable.uniqueeyes42, R.drawable.uniqueeyes43,
            R.drawable.uniqueeyes44, R.drawable.uniqueeyes45, R.drawable.uniqueeyes46, R.drawable.uniqueeyes47,
            R.drawable.uniqueeyes48};
    /**
     * Mouth drawables in the order listed (hdmouths34 to 45 come before hdmouths1); mouthID and
     * the mouth picker's "mouthID" result index this array.
     */
    private Integer[] mouthImage = {R.drawable.hdmouths34, R.drawable.hdmouths35, R.drawable.hdmouths36,
            R.drawable.hdmouths37, R.drawable.hdmouths38, R.drawable.hdmouths39, R.drawable.hdmouths40,
            R.drawable.hdmouths41, R.drawable.hdmouths42, R.drawable.hdmouths43, R.drawable.hdmouths44,
            R.drawable.hdmouths45, R.drawable.hdmouths1, R.drawable.hdmouths2, R.drawable.hdmouths3,
            R.drawable.hdmouths4, R.drawable.hdmouths5, R.drawable.hdmouths6, R.drawable.hdmouths7,
            R.drawable.hdmouths8, R.drawable.hdmouths9, R.drawable.hdmouths10, R.drawable.hdmouths11,
            R.drawable.hdmouths12, R.drawable.hdmouths13, R.drawable.hdmouths14, R.drawable.hdmouths15,
            R.drawable.hdmouths16, R.drawable.hdmouths17, R.drawable.hdmouths18, R.drawable.hdmouths19,
            R.drawable.hdmouths20, R.drawable.hdmouths21, R.drawable.hdmouths22, R.drawable.hdmouths23,
            R.drawable.hdmouths24, R.drawable.hdmouths25, R.drawable.hdmouths26, R.drawable.hdmouths27,
            R.drawable.hdmouths28, R.drawable.hdmouths29, R.drawable.hdmouths30, R.drawable.hdmouths31,
            R.drawable.hdmouths32, R.drawable.hdmouths33, R.drawable.coolmouth1, R.drawable.coolmouth2,
            R.drawable.coolmouth3, R.drawable.coolmouth4, R.drawable.coolmouth5, R.drawable.coolmouth6,
            R.drawable.coolmouth7, R.drawable.coolmouth8, R.drawable.coolmouth9, R.drawable.hqmouth1,
            R.drawable.hqmouth2, R.drawable.hqmouth3, R.drawable.hqmouth4, R.drawable.hqmouth5, R.drawable.hqmouth6,
            R.drawable.hqmouth7, R.drawable.hqmouth8, R.drawable.hqmouth9, R.drawable.hqmouth10, R.drawable.hqmouth11,
            R.drawable.hqmouth12, R.drawable.hqmouth13, R.drawable.hqmouth14, R.drawable.hqmouth15,
            R.drawable.hqmouth16, R.drawable.hqmouth17, R.drawable.hqmouth18, R.drawable.hqmouth19,
            R.drawable.hqmouth20, R.drawable.hqmouth21, R.drawable.hqmouth22, R.drawable.hqmouth23,
            R.drawable.hqmouth24, R.drawable.hqmouth25, R.drawable.hqmouth26, R.drawable.hqmouth27,
            R.drawable.hqmouth28, R.drawable.hqmouth29, R.drawable.hqmouth30, R.drawable.hqmouth31,
            R.drawable.hqmouth32, R.drawable.hqmouth33, R.drawable.hqmouth34, R.drawable.hqmouth35,
            R.drawable.hqmouth36, R.drawable.hqmouth37, R.drawable.hqmouth38, R.drawable.hqmouth39,
            R.drawable.hqmouth40, R.drawable.hqmouth41, R.drawable.hqmouth42, R.drawable.hqmouth43,
            R.drawable.hqmouth44, R.drawable.hqmouth45, R.drawable.toonmouth0, R.drawable.toonmouth1,
            R.drawable.toonmouth2, R.drawable.toonmouth3, R.drawable.toonmouth4, R.drawable.toonmouth5,
            R.drawable.toonmouth6, R.drawable.toonmouth7, R.drawable.toonmouth8, R.drawable.toonmouth9,
            R.drawable.toonmouth10, R.drawable.toonmouth11, R.drawable.toonmouth12, R.drawable.toonmouth13,
            R.drawable.toonmouth14, R.drawable.toonmouth15, R.drawable.flatmouth1, R.drawable.flatmouth2,
            R.drawable.flatmouth3, R.drawable.flatmouth4, R.drawable.flatmouth5, R.drawable.flatmouth6,
            R.drawable.flatmouth7, R.drawable.flatmouth8, R.drawable.flatmouth9, R.drawable.uniquemouth1,
            R.drawable.uniquemouth2, R.drawable.uniquemouth3, R.drawable.uniquemouth4, R.drawable.uniquemouth5,
            R.drawable.uniquemouth6, R.drawable.bogmouth1, R.drawable.bogmouth2, R.drawable.bogmouth3,
            R.drawable.bogmouth4, R.drawable.bogmouth5, R.drawable.bogmouth6};
    /**
     * Hand drawables indexed by handsID. Hands are drawn last in every stack, so they appear above
     * eyes, mouth and extras.
     */
    private Integer[] handsImage = {R.drawable.newhands1, R.drawable.newhands2, R.drawable.newhands3,
            R.drawable.newhands4, R.drawable.newhands5, R.drawable.newhands6, R.drawable.newhands7,
            R.drawable.newhands8, R.drawable.newhands9, R.drawable.newhands10, R.drawable.newhands11,
            R.drawable.newhands12, R.drawable.newhands13, R.drawable.newhands14, R.drawable.newhands15,
            R.drawable.newhands16, R.drawable.newhands17, R.drawable.newhands18, R.drawable.newhands19,
            R.drawable.newhands20, R.drawable.newhands21, R.drawable.hand1, R.drawable.hand2, R.drawable.hand3,
            R.drawable.hand4, R.drawable.hand5, R.drawable.hand6, R.drawable.hand7, R.drawable.hand8, R.drawable.hand9,
            R.drawable.hand10, R.drawable.hand11, R.drawable.hand12, R.drawable.hand13, R.drawable.hand14,
            R.drawable.hand15, R.drawable.hand16, R.drawable.hand17, R.drawable.hand18, R.drawable.hand19,
            R.drawable.hand20, R.drawable.hand21, R.drawable.hand22, R.drawable.hand23, R.drawable.hand24,
            R.drawable.hand25, R.drawable.hand26, R.drawable.hand27, R.drawable.hand28, R.drawable.hand29,
            R.drawable.hand30, R.drawable.hand31, R.drawable.hand32, R.drawable.hand33, R.drawable.hand34,
            R.drawable.hand35, R.drawable.hand36, R.drawable.hand37, R.drawable.hand38, R.drawable.hand39,
            R.drawable.hand40, R.drawable.hand41, R.drawable.hand42, R.drawable.hand43, R.drawable.hand44,
            R.drawable.hand45, R.drawable.hand46, R.drawable.hand47, R.drawable.hand48, R.drawable.hand49};
    /**
     * Extra drawables indexed by extrasID; in stacks they sit above the eyes and below any hands.
     */
    private Integer[] extrasImage = {R.drawable.uniqueextra01, R.drawable.uniqueextra02, R.drawable.uniqueextra03,
            R.drawable.uniqueextra04, R.drawable.uniqueextra05, R.drawable.uniqueextra06, R.drawable.helmet01,
            R.drawable.helmet02, R.drawable.helmet03, R.drawable.helmet04, R.drawable.helmet05, R.drawable.helmet06,
            R.drawable.helmet07, R.drawable.helmet08, R.drawable.helmet09, R.drawable.helmet10, R.drawable.helmet11,
            R.drawable.helmet12, R.drawable.lionhair01, R.drawable.lionhair02, R.drawable.lionhair03,
            R.drawable.lionhair04, R.drawable.lionhair05, R.drawable.lionhair06, R.drawable.lionhair07,
            R.drawable.lionhair08, R.drawable.lionhair09};
	
	/**
	 * Sets up the screen: loads the home layout, shows the instructions image, and registers this
	 * activity as the click listener for each control, so all clicks end up in the single onClick
	 * switch below.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        previewImage = (ImageView) findViewById(R.id.preview);
        // The preview itself is clickable; tapping it opens the extras picker once body, eyes and
        // mouth are set.
        previewImage.setOnClickListener(this);
        // The same instructions image is shown again by the reset button, so both paths present
        // the "nothing chosen" state.
        previewImage.setImageResource(R.drawable.instructionsextras);

        ImageView bodyBtn = (ImageView) findViewById(R.id.body);
        bodyBtn.setOnClickListener(this);
        ImageView eyesBtn = (ImageView) findViewById(R.id.eyes);
        eyesBtn.setOnClickListener(this);
        ImageView mouthBtn = (ImageView) findViewById(R.id.mouth);
        mouthBtn.setOnClickListener(this);
        ImageView blendBtn = (ImageView) findViewById(R.id.blend);
        blendBtn.setOnClickListener(this);
        ImageView randomBtn = (ImageView) findViewById(R.id.random);
        randomBtn.setOnClickListener(this);
        ImageView shareBtn = (ImageView) findViewById(R.id.share);
        shareBtn.setOnClickListener(this);
        ImageView saveBtn = (ImageView) findViewById(R.id.save);
        saveBtn.setOnClickListener(this);
        ImageView keyboardBtn = (ImageView) findViewById(R.id.keyboard);
        keyboardBtn.setOnClickListener(this);
        ImageView handsBtn = (ImageView) findViewById(R.id.hands);
        handsBtn.setOnClickListener(this);
        ImageView resetBtn = (ImageView) findViewById(R.id.reset);
        resetBtn.setOnClickListener(this);
        ImageView galleryBtn = (ImageView) findViewById(R.id.gallery);
        galleryBtn.setOnClickListener(this);
        ImageView closeBtn = (ImageView) findViewById(R.id.close);
        closeBtn.setOnClickListener(this);
        // The message box is also clickable; its click case clears the text so the user can type
        // over the placeholder.
        TextView input = (TextView) findViewById(R.id.text);
        input.setOnClickListener(this);
        
        AppRater.app_launched(this);
    	
    	// Subscribe to push notifications.
    	PushService.subscribe(this, "", Home.class);
    }
    
    /**
     * Opens an analytics session each time the activity becomes visible; onStop closes it, so the
     * FlurryAgent.onEvent calls made from clicks fall between the two.
     */
    @Override
    public void onStart() 
    {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }
    
	// Combines the selected layers into one bitmap and saves it as a PNG on external storage.
    public Bitmap saveImage(Bitmap body, Bitmap eyes, Bitmap mouth)
    {
    	    // The canvas takes the body bitmap's size. Every later layer is drawn at the origin
    	    // without scaling, so a part larger than the body is cut off at the edges and a
    	    // smaller one sits in the top-left corner.
    	    int width, height;
            width = body.getWidth();
            height=body.getHeight();
            
    		// ARGB_8888 keeps an alpha channel, and since nothing fills the canvas first, areas no
    		// layer covers stay transparent in the saved PNG.
    		Bitmap comboImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    		Canvas comboCanvas = new Canvas(comboImage) ;          

    		// When a blend is chosen, newBitmap (built during the latest picker result) replaces
    		// the plain body as the bottom layer; the body parameter then only supplies the canvas
    		// size.
    		if (blendID != -1){
    		comboCanvas.drawBitmap(newBitmap, 0,0, null); 
    		} else {
        	comboCanvas.drawBitmap(body, 0,0, null);
    		}
    		
    		// Mouth before eyes, matching the order of the preview stacks, so the eyes layer lands
    		// on top where the two overlap.
    		comboCanvas.drawBitmap(mouth, 0, 0, null);
    		comboCanvas.drawBitmap(eyes, 0, 0, null);
    		
            // Extras and hands are decoded here from the current IDs rather than passed in, and
            // they are drawn in the preview's order: extras first, then hands on top.
            if (extrasID != -1){
            	extras = BitmapFactory.decodeResource(getResources(), extrasImage[extrasID]);
            	comboCanvas.drawBitmap(extras, 0, 0, null);
            }
            
            if (handsID != -1){
            	hands = BitmapFactory.decodeResource(getResources(), handsImage[handsID]);
            	comboCanvas.drawBitmap(hands, 0, 0, null);
            }

            // The file name is the current time in milliseconds, so each save makes a new file;
            // two saves in the same millisecond would write the same name.
            String tmpImg = String.valueOf(System.currentTimeMillis()) + ".png";
            
            // Saved pictures go to an "Emoji Creator" folder at the root of external storage,
            // which is the folder the gallery button checks. mkdirs runs only when the folder is
            // missing, and its result is not checked; if the folder cannot be made, opening the
            // stream below throws and the catch handles it.
            File imgFolder = new File(Environment.getExternalStorageDirectory(), "Emoji Creator");
            if(!imgFolder.exists())
          	imgFolder.mkdirs();

            // The path is built by joining the folder's path string, a slash and the file name.
            File picFile = new File(imgFolder + "/" + tmpImg);
            OutputStream os;
            try{
                os = new FileOutputStream(picFile);
                // PNG is lossless, so the quality value 100 has no effect on the output. compress
                // returns false instead of throwing when encoding fails, which is why its result
                // picks the toast.
                boolean worked = comboImage.compress(Bitmap.CompressFormat.PNG, 100, os);
      	  
                if (worked){
           	  Toast.makeText(getApplicationContext(), "Saved.", Toast.LENGTH_SHORT).show();
                } else {
           	  Toast.makeText(getApplicationContext(), "Whoops, File Not Saved :/", Toast.LENGTH_SHORT).show();
                }
      		// The stream is closed only after the toast; an IOException from opening or closing it
      		// skips to the catch.
      		os.close();
            }catch(IOException e){
                // A failed open or close is only logged under the "saveImage" tag; no toast is
                // shown on that path.
                Log.e("saveImage","problem combining images",e);
            }
          
            // Returns the combined bitmap; the save button's caller does not use it.
            return comboImage;
    	}

	
	@Override
	public void onClick(View v) {
		// A single dispatcher for every control registered in onCreate, chosen by view ID; IDs not
		// listed fall through the switch and do nothing.
		switch (v.getId())
        {
        // Share opens a dialog offering two actions: share the current emoji as an image, or share
        // a text message about the app. Both dialog buttons get their listeners here, each time
        // the dialog is created.
        case R.id.share:
        	
        	shareDialog = new ShareDialog(this);
    		shareDialog.show();
    		
            // The message box registered in onCreate as a TextView is read here as an EditText.
            // Its text is ignored when it is empty or still equals the placeholder the keyboard
            // button sets, so the placeholder is never sent as the message.
            EditText textTyped = (EditText) findViewById(R.id.text);
            if (textTyped.getText().toString().equals("") || 
            	textTyped.getText().toString().equals("Touch Here To Add Text Message")) { }
            else{
            	sendText = textTyped.getText().toString();
            	// This event is logged when the dialog opens with a message, even if the user then
            	// picks neither action.
            	FlurryAgent.onEvent("ShareEmojiWithText", null);
            }
            
            // The emoji button builds the image from the ID fields as they stand when it is
            // tapped, not when the dialog opened.
            final ImageView shareEmoji = (ImageView) shareDialog.findViewById(R.id.shareEmoji);
            shareEmoji.setOnClickListener(new OnClickListener() {
            	
				@Override
				public void onClick(View arg0) {
					
				// Body, eyes and mouth must all be set; otherwise the dialog is dismissed and a
				// toast asks for them first.
				if (bodyID != -1 && eyesID != -1 && mouthID != -1) {
					
				// The three base parts are decoded fresh into the shared fields, the same way the
				// save button does before calling saveImage.
				body = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
		        eyes = BitmapFactory.decodeResource(getResources(), eyesImage[eyesID]);
		        mouth = BitmapFactory.decodeResource(getResources(), mouthImage[mouthID]);
		        
		        // As in saveImage, the body's size sets the canvas and every layer is drawn at the
		        // origin.
		        int width, height;
		        width = body.getWidth();
		        height=body.getHeight();
		        
				Bitmap comboImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas comboCanvas = new Canvas(comboImage) ;
            
                // JPEG stores no alpha, so the canvas is filled white first; transparent areas of
                // the layers then come out white in the shared file.
                comboCanvas.drawColor(Color.WHITE);
                
                // Same layer order as saveImage: the blended or plain body, then mouth, eyes,
                // extras and hands.
                if (blendID != -1){
                	comboCanvas.drawBitmap(newBitmap, 0,0, null); 
                } else { 
                	comboCanvas.drawBitmap(body, 0,0, null);
                }
            	
                comboCanvas.drawBitmap(mouth, 0, 0, null);
                comboCanvas.drawBitmap(eyes, 0, 0, null);
                
                if (extrasID != -1){
                	extras = BitmapFactory.decodeResource(getResources(), extrasImage[extrasID]);
                	comboCanvas.drawBitmap(extras, 0, 0, null);
                }
                
                if (handsID != -1){
                	hands = BitmapFactory.decodeResource(getResources(), handsImage[handsID]);
                	comboCanvas.drawBitmap(hands, 0, 0, null);
                }
                
                // Shared pictures are JPEG files named by the current time in milliseconds.
                String tmpImg = String.valueOf(System.currentTimeMillis()) + ".jpg";
                
                // Shared files go to a separate "Emoji Creator Shared" folder, so they do not
                // count toward the gallery button's check, which looks only at "Emoji Creator".
                File imgFolder = new File(Environment.getExternalStorageDirectory(), "Emoji Creator Shared");
                if(!imgFolder.exists())
              	imgFolder.mkdirs();
            
                File picFile = new File(imgFolder + "/" + tmpImg);
                OutputStream os;
                try{
                    os = new FileOutputStream(picFile);
                    // Unlike saveImage, the result of compress is not checked here; only an
                    // IOException stops the share.
                    comboImage.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.close();
                    }
                    catch(IOException e){
                    	// A write failure shows a toast and returns before the chooser is started;
                    	// the share dialog stays open.
                    	e.printStackTrace();
                    	showToast("Whoops, File Not Saved :/");
                    	return;
                    }
      
				try {
			        
					// Logged before the chooser opens, so it counts attempts to share rather than
					// completed shares.
					FlurryAgent.onEvent("ShareEmoji", null);
					
					// createTempFile declares IOException, which is why this block sits inside a
					// try; if it throws, the trace is printed and the chooser is not started. The
					// file it creates is not attached to the intent.
					File.createTempFile("sharedImage", ".jpg", getExternalCacheDir());
					
					// The intent carries the JPEG as EXTRA_STREAM using a file URI for picFile,
					// plus sendText as EXTRA_TEXT, which may be an empty string when no message
					// was ever entered.
					Intent share = new Intent(Intent.ACTION_SEND);
	                share.setType("image/jpeg");
	                share.putExtra(android.content.Intent.EXTRA_TEXT, sendText); 
	                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picFile));
	                // Started for a result with request code 64, which onActivityResult ignores.
	                startActivityForResult(Intent.createChooser(share, "Share Emoji"), 64);
			        }
			    catch(IOException e){
			    	e.printStackTrace();
				}
				
				} else { shareDialog.dismiss();
    				showToast("Select body, eyes and mouth first."); }
			}
		});
            
            // The app-sharing button needs no emoji: it sends a fixed subject and body as
            // text/html through a chooser and works even with nothing chosen.
            final ImageView shareApp = (ImageView) shareDialog.findViewById(R.id.shareApp);
            shareApp.setOnClickListener(new OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);  
    				emailIntent.setType("text/html");	
    				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "I created my first Emoji with this app!"); 
    				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Emoji Creator\n\n'Personalize your Emojis today!'\n\nDownload It On Google Play!\n\nhttps://market.android.com/details?id=com.zenrifen.emojicreator.premium\n");
    				// The event is logged before the chooser opens, so backing out of the chooser
    				// still counts.
    				FlurryAgent.onEvent("ShareApp", null);
    				startActivity(Intent.createChooser(emailIntent, "Send your email in:"));
    			}
    		});
            
            break;
        case R.id.gallery: 
        	// This is the folder saveImage writes to, and it exists only after the first save.
        	// Creations reads its first file at once, so an empty folder counts as no save.
        	File dir = new File(Environment.getExternalStorageDirectory()+"/Emoji Creator");
            if (dir.exists() && dir.isDirectory() && dir.list().length > 0) {
            	FlurryAgent.onEvent("Gallery", null);
            	Intent gallery = new Intent(this, Creations.class); 
    			startActivity(gallery);
    			// Finishing Home drops every ID, focus and bitmap field; when this screen is
    			// opened again the preview starts from the instructions image.
    			Home.this.finish();
    		} else showToast("Create then Save an emoji first. ^_~");
        	break;
        // Blending needs body, eyes and mouth, because the blended preview always draws mouth and
        // eyes on top of newBitmap. The picker opens at blendFocus and its result comes back
        // through onActivityResult with request code 1.
        case R.id.blend:
			if (bodyID != -1 && eyesID != -1 && mouthID != -1) {
				FlurryAgent.onEvent("BlendEmoji", null);
				Intent selectBlend = new Intent(this, SelectBlend.class); 
				Bundle blendBundle = new Bundle();
				blendBundle.putInt("startPosition", blendFocus);
			    selectBlend.putExtras(blendBundle);
				startActivityForResult(selectBlend, 1);
			} else showToast("Select body, eyes and mouth first.");
	            break;
        case R.id.random:
        	// Only a hint to the runtime that now is a good time to collect unused bitmaps; the
        	// code does not depend on a collection happening.
        	System.gc();
        	// Hands, blend and extras are cleared so the random preview and any save or share that
        	// follows use only the three random parts, not a leftover blended body or extra
        	// layers.
        	handsID = -1;
    		blendID = -1;
    		extrasID = -1;
    		// Each index is uniform over its whole array: nextInt(n) returns 0 to n - 1, so with
    		// the mouth array's length the mouth index can be anything from the first hdmouths
    		// entry to the last bogmouth entry.
    		Random randomGen1 = new Random();
            Random randomGen2 = new Random();
            Random randomGen3 = new Random();
            bodyID = randomGen1.nextInt(bodyImage.length);
            eyesID = randomGen2.nextInt(eyesImage.length);
            mouthID = randomGen3.nextInt(mouthImage.length);
            r = getResources();  
            // Same bottom-to-top order as the other stacks: body, mouth, eyes.
            randomlayers = new Drawable[3]; 
            randomlayers[0] = r.getDrawable(bodyImage[bodyID]);
            randomlayers[1] = r.getDrawable(mouthImage[mouthID]);
            randomlayers[2] = r.getDrawable(eyesImage[eyesID]);
            ld = new LayerDrawable(randomlayers); 
            // The random result goes straight to the preview; the Focus fields are not changed
            // here.
            FlurryAgent.onEvent("RandomEmoji", null);
            previewImage.setImageDrawable(ld);
        	break;
        // Tapping the preview opens the extras picker at extrasFocus, but only when body, eyes and
        // mouth are set; otherwise a toast names the missing parts.
        case R.id.preview:
        	if (bodyID != -1 && eyesID != -1 && mouthID != -1) {
				FlurryAgent.onEvent("AddExtras", null);
				Intent selectExtras = new Intent(this, SelectExtras.class); 
				Bundle extrasBundle = new Bundle();
				extrasBundle.putInt("startPosition", extrasFocus);
			    selectExtras.putExtras(extrasBundle);
				startActivityForResult(selectExtras, 1);
			} else showToast("Select body, eyes and mouth first before adding Extras");
        	break;
        // When the message box is visible, a tap clears it, whether it holds the placeholder or
        // typed text, so a later share finds an empty string and keeps the earlier sendText.
        case R.id.text:
			TextView textBox = (TextView) findViewById(R.id.text);
			if (textBox.getVisibility() == View.GONE) {
			}
			else {textBox.setText("");}
		break;
        // Body, eyes and mouth pickers open with no precondition; each part can be chosen first,
        // and onActivityResult shows whatever subset is set.
        case R.id.body:
			Intent selectBody = new Intent(this, SelectBody.class); 
			Bundle bodyBundle = new Bundle();
			bodyBundle.putInt("startPosition", bodyFocus);
		    selectBody.putExtras(bodyBundle);
			startActivityForResult(selectBody, 1);
			break;
        case R.id.eyes:
			Intent selectEyes = new Intent(this, SelectEyes.class); 
			Bundle eyesBundle = new Bundle();
			eyesBundle.putInt("startPosition", eyesFocus);
		    selectEyes.putExtras(eyesBundle);
			startActivityForResult(selectEyes, 1);
			break;
        case R.id.mouth:
			Intent selectMouth = new Intent(this, SelectMouth.class); 
			Bundle mouthBundle = new Bundle();
			mouthBundle.putInt("startPosition", mouthFocus);
		    selectMouth.putExtras(mouthBundle);
			startActivityForResult(selectMouth, 1);
			break;
        // Hands need the three base parts, because the hands result case indexes bodyImage,
        // mouthImage and eyesImage without checking for -1.
        case R.id.hands:
        	if (bodyID != -1 && eyesID != -1 && mouthID != -1) {
        		Intent selectHands = new Intent(this, SelectHands.class); 
        		Bundle handsBundle = new Bundle();
        		handsBundle.putInt("startPosition", handsFocus);
        		selectHands.putExtras(handsBundle);
        		startActivityForResult(selectHands, 1);
        	} else showToast("Select body, eyes and mouth first.");
            	break;
        // The base parts are decoded fresh here; saveImage adds the blended body, extras and hands
        // from the ID fields and newBitmap.
        case R.id.save:
        	if (bodyID != -1 && eyesID != -1 && mouthID != -1) {
        		body = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
        		eyes = BitmapFactory.decodeResource(getResources(), eyesImage[eyesID]);
        		mouth = BitmapFactory.decodeResource(getResources(), mouthImage[mouthID]);
        		saveImage(body, eyes, mouth);
        		FlurryAgent.onEvent("SaveEmoji", null);
        	} else showToast("Select body, eyes and mouth first.");
    		break;
        // The keyboard button first hides the soft keyboard, then toggles the message box. Showing
        // it resets the text to the placeholder, which the share check treats as no message.
        case R.id.keyboard:
        	View text = findViewById(R.id.text);
        	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
        	if (text.getVisibility() == View.GONE){
        		text.setVisibility(View.VISIBLE);
        		TextView textClear = (TextView) findViewById(R.id.text);
        		textClear.setText("Touch Here To Add Text Message");
        	} else text.setVisibility(View.GONE);
			break;
        // Reset restores the instructions image, clears every ID to -1 and every focus to 0.
        // newBitmap and sendText keep their values, but newBitmap is drawn only while blendID is
        // set, so the reset picture no longer shows it.
        case R.id.reset: 
        	FlurryAgent.onEvent("Reset", null);
        	previewImage.setImageResource(R.drawable.instructionsextras);
        	showToast("Image Reset.");
        	bodyID = -1;
        	eyesID = -1;
        	mouthID = -1;
        	handsID = -1;
        	blendID = -1;
        	extrasID = -1;
        	bodyFocus = 0;
        	eyesFocus = 0;
        	mouthFocus = 0;
        	handsFocus = 0;
        	blendFocus = 0;
        	extrasFocus = 0;
         	break;
        // Close asks for confirmation in a dialog. Yes ends the whole process through
        // System.exit(0), so onStop and its onEndSession call do not run; No only dismisses the
        // dialog.
        case R.id.close:
        	exitDialog = new CustomDialog(this);
    		exitDialog.show();
			
    		final ImageView btnYes = (ImageView) exitDialog.findViewById(R.id.btnYes);
    		btnYes.setOnClickListener(new OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				System.exit(0);
    			}
    		});
    		
    		final ImageView btnNo = (ImageView) exitDialog.findViewById(R.id.btnNo);
    		btnNo.setOnClickListener(new OnClickListener() {
    			@Override
    			public void onClick(View arg0) {
    				exitDialog.dismiss();
    			}
    		});
        	break;
	}	
	}
		
		/**
		 * Back is consumed without calling super, so the back key does not close this screen;
		 * leaving is done through the close dialog or the gallery button.
		 */
		@Override
		public void onBackPressed() {
			return;
		}
		 		
		/**
		 * Results from every picker arrive here with request code 1; the share chooser's 64 is
		 * ignored. The "typeFlag" extra routes the result: 0 is body, 1 eyes, 2 mouth, 3 hands,
		 * 4 blend, 5 extras. Each ID extra is an index into the matching array (blend indexes
		 * bodyImage), and that picker's focus field is set to it. Any other result leaves all state
		 * and the preview unchanged.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	 		
	    	// Picker results use request code 1 and must be RESULT_OK; a cancelled picker or the
	    	// share chooser's code 64 leaves every field and the preview as they were. A matching
	    	// result must carry extras, since b is read without a null check.
	    	if (requestCode == 1 && resultCode == RESULT_OK) {
	    		Bundle b = data.getExtras(); 
	    			
	    		// When "typeFlag" is missing, the previous typeFlag is reused, so the result is
	    		// routed like the last one.
	    		typeFlag = b.getInt("typeFlag", typeFlag);
	    		
	    		switch(typeFlag){
		    		// A body result keeps the old bodyID when "bodyID" is missing. The preview
		    		// then depends on which other parts exist: body alone, body with eyes, body
		    		// with mouth, or the full stack built in the block for all three.
		    		case 0: bodyID = b.getInt("bodyID", bodyID);
		    				bodyFocus = bodyID;
		    				// With neither eyes nor mouth chosen, the preview shows the body
		    				// resource by itself rather than a one-layer stack.
		    				if (mouthID == -1 && eyesID == -1)
		    				previewImage.setImageResource(bodyImage[bodyID]);
		    				
		    				if (mouthID == -1 && eyesID != -1) {
		  		              r = getResources();
		    				  Drawable[] layers = new Drawable[2];
		    			      layers[0] = r.getDrawable(bodyImage[bodyID]);
		    			      layers[1] = r.getDrawable(eyesImage[eyesID]);
		  		              ld = new LayerDrawable(layers); 
		  		              previewImage.setImageDrawable(ld);
		    				}
		    				
		    				if (mouthID != -1 && eyesID == -1) {
		  		              r = getResources();
		    				  Drawable[] layers = new Drawable[2];
		    			      layers[0] = r.getDrawable(bodyImage[bodyID]);
		    			      layers[1] = r.getDrawable(mouthImage[mouthID]);
		  		              ld = new LayerDrawable(layers); 
		  		              previewImage.setImageDrawable(ld);
		    				}
		    				
		    				// With all three parts set, the blocks below run in sequence and each
		    				// matching one replaces the preview, so the last block whose condition
		    				// holds decides what is shown. For example, with a blend but no hands
		    				// and no extras, the hands blocks are skipped, the three-layer blended
		    				// stack is set, the else-if is skipped and neither extras block runs,
		    				// so the blended stack stays.
		    				if (mouthID != -1 && eyesID != -1) {
		    				  r = getResources();
		    					
		    				  if (handsID != -1) {
		    					  Drawable[] layers = new Drawable[4];
				    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
				    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
				    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
				    			  layers[3] = r.getDrawable(handsImage[handsID]);
				    			  ld = new LayerDrawable(layers);	
				    			  previewImage.setImageDrawable(ld);
		    				  }
		    				  
		    				  // Because the body changed, newBitmap is recomputed from the new
		    				  // body and the stored blend index, and save and share then use the
		    				  // new blend.
		    				  if (blendID != -1 && handsID != -1) {
		    					  blendLayers = new Drawable[4];
		    					  
		    					  source = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
		    				      layer = BitmapFactory.decodeResource(getResources(), bodyImage[blendID]);
		    				      // blendedBitmap loops over the first bitmap's pixels, so the
		    				      // blend body must have at least as many pixels as the chosen
		    				      // body.
		    				      newBitmap = blendedBitmap(source, layer, 10);
		    				      blendLayers[0] = new BitmapDrawable(rB, newBitmap);
		    					  blendLayers[1] = rB.getDrawable(mouthImage[mouthID]);
				    			  blendLayers[2] = rB.getDrawable(eyesImage[eyesID]);
				    			  blendLayers[3] = rB.getDrawable(handsImage[handsID]);
				    			  ldBlend = new LayerDrawable(blendLayers);	
				    			  previewImage.setImageDrawable(ldBlend);
		    				  }
		    				  
		    				  if (blendID != -1 && handsID == -1) {
		    					  blendLayers = new Drawable[3];
		    					  
		    					  source = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
		    				      layer = BitmapFactory.decodeResource(getResources(), bodyImage[blendID]);
		    				      newBitmap = blendedBitmap(source, layer, 10);
		    				      blendLayers[0] = new BitmapDrawable(rB, newBitmap);
		    					 	 	 
				    			  blendLayers[1] = rB.getDrawable(mouthImage[mouthID]);
				    			  blendLayers[2] = rB.getDrawable(eyesImage[eyesID]);
				    			 
				    			  ldBlend = new LayerDrawable(blendLayers);	
				    			  previewImage.setImageDrawable(ldBlend);
		    				  } else if (handsID == -1) {
		    					  Drawable[] layers = new Drawable[3];
				    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
				    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
				    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
				    			  ld = new LayerDrawable(layers);	
				    			  previewImage.setImageDrawable(ld);
		    				  }
		    				  
		    				  // Extras go above the eyes and hands on top, matching the order
		    				  // saveImage and share use.
		    				  if (extrasID != -1 && handsID != -1) {
		    					  Drawable[] layers = new Drawable[5];
				    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
				    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
				    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
				    			  layers[3] = r.getDrawable(extrasImage[extrasID]);
				    			  layers[4] = r.getDrawable(handsImage[handsID]);
				    			  ld = new LayerDrawable(layers);	
				    			  previewImage.setImageDrawable(ld);
		    				  }
		    				  
		    				  if (extrasID != -1 && handsID == -1) {
		    					  Drawable[] layers = new Drawable[4];
				    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
				    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
				    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
				    			  layers[3] = r.getDrawable(extrasImage[extrasID]);
				    			  ld = new LayerDrawable(layers);	
				    			  previewImage.setImageDrawable(ld);
		    				  }
		    				}
		    			break;
		    		// The eyes result mirrors the body case. With only a mouth and no body, the
		    		// mouth is the bottom layer and the eyes sit above it; with no body and no
		    		// mouth, the eyes resource is shown alone.
		    		case 1: eyesID = b.getInt("eyesID", eyesID);
		    				eyesFocus = eyesID;
		    				if (mouthID == -1 && bodyID == -1)
				    		previewImage.setImageResource(eyesImage[eyesID]);
		    				
		    				if (mouthID == -1 && bodyID != -1) {
		  		              r = getResources();
		    				  Drawable[] layers = new Drawable[2];
		    			      layers[0] = r.getDrawable(bodyImage[bodyID]);
		    			      layers[1] = r.getDrawable(eyesImage[eyesID]);
		  		              ld = new LayerDrawable(layers); 
		  		              previewImage.setImageDrawable(ld);
		    				}
		    				
		    				if (mouthID != -1 && bodyID == -1) {
		  		              r = getResources();
		    				  Drawable[] layers = new Drawable[2];
		    			      layers[0] = r.getDrawable(mouthImage[mouthID]);
		    			      layers[1] = r.getDrawable(eyesImage[eyesID]);
		  		              ld = new LayerDrawable(layers); 
		  		              previewImage.setImageDrawable(ld);
		    				}
		    				
		    				// Same sequence as the body case: later matching blocks replace
		    				// earlier ones, so the blended stack survives only when no extras
		    				// block matches afterwards.
		    				if (mouthID != -1 && bodyID != -1) {
		    				  r = getResources();
		    					
		    				  if (handsID != -1) {
		    					  Drawable[] layers = new Drawable[4];
				    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
				    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
				    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
				    			  layers[3] = r.getDrawable(handsImage[handsID]);
				    			  ld = new LayerDrawable(layers);	
				    			  previewImage.setImageDrawable(ld);
		    				  }
		    				  
		    				  if (blendID != -1 && handsID != -1) {
		    					  blendLayers = new Drawable[4];
		    					  
		    					  source = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
		    				      layer = BitmapFactory.decodeResource(getResources(), bodyImage[blendID]);
		    				      newBitmap = blendedBitmap(source, layer, 10);
		    				      blendLayers[0] = new BitmapDrawable(rB, newBitmap);
		    					  		 		 
				    			  blendLayers[1] = rB.getDrawable(mouthImage[mouthID]);
				    			  blendLayers[2] = rB.getDrawable(eyesImage[eyesID]);
				    			  blendLayers[3] = rB.getDrawable(handsImage[handsID]);
				    			 
				    			  ldBlend = new LayerDrawable(blendLayers);	
				    			  previewImage.setImageDrawable(ldBlend);
		    				  }
		    				  
		    				  if (blendID != -1 && handsID == -1) {
		    					  blendLayers = new Drawable[3];
		    					  
		    					  source = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
		    				      layer = BitmapFactory.decodeResource(getResources(), bodyImage[blendID]);
		    				      newBitmap = blendedBitmap(source, layer, 10);
		    				      blendLayers[0] = new BitmapDrawable(rB, newBitmap);
		    					  		 		 	 
				    			  blendLayers[1] = rB.getDrawable(mouthImage[mouthID]);
				    			  blendLayers[2] = rB.getDrawable(eyesImage[eyesID]);
				    			 
				    			  ldBlend = new LayerDrawable(blendLayers);	
				    			  previewImage.setImageDrawable(ldBlend);
		    				  } else if (handsID == -1) {
		    					  Drawable[] layers = new Drawable[3];
				    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
				    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
				    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
				    			  ld = new LayerDrawable(layers);	
				    			  previewImage.setImageDrawable(ld);
		    				  }
		    				  
		    				  if (extrasID != -1 && handsID != -1) {
		    					  Drawable[] layers = new Drawable[5];
				    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
				    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
				    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
				    			  layers[3] = r.getDrawable(extrasImage[extrasID]);
				    			  layers[4] = r.getDrawable(handsImage[handsID]);
				    			  ld = new LayerDrawable(layers);	
				    			  previewImage.setImageDrawable(ld);
		    				  }
		    				  
		    				  if (extrasID != -1 && handsID == -1) {
		    					  Drawable[] layers = new Drawable[4];
				    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
				    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
				    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
				    			  layers[3] = r.getDrawable(extrasImage[extrasID]);
				    			  ld = new LayerDrawable(layers);	
				    			  previewImage.setImageDrawable(ld);
		    				  }
		    				}
		    			break;
		    		// The mouth result mirrors the other two cases. With eyes but no body, the
		    		// eyes are the bottom layer and the mouth is drawn above them, the reverse of
		    		// the full stack order, where the mouth lies under the eyes.
		    		case 2: mouthID = b.getInt("mouthID", mouthID);
		    				mouthFocus = mouthID;
		    				if (eyesID == -1 && bodyID == -1)
		    				previewImage.setImageResource(mouthImage[mouthID]);
		    				
		    				if (eyesID == -1 && bodyID != -1) {
		  		              r = getResources();
		    				  Drawable[] layers = new Drawable[2];
		    			      layers[0] = r.getDrawable(bodyImage[bodyID]);
		    			      layers[1] = r.getDrawable(mouthImage[mouthID]);
		  		              ld = new LayerDrawable(layers); 
		  		              previewImage.setImageDrawable(ld);
		    				}
		    				
		    				if (eyesID != -1 && bodyID == -1) {
		  		              r = getResources();
		    				  Drawable[] layers = new Drawable[2];
		    			      layers[0] = r.getDrawable(eyesImage[eyesID]);
		    			      layers[1] = r.getDrawable(mouthImage[mouthID]);
		  		              ld = new LayerDrawable(layers); 
		  		              previewImage.setImageDrawable(ld);
		    				}
		    				
		    				// With body and eyes set, the full stacks below are built the same way
		    				// as in the body and eyes cases, including the rule that the last
		    				// matching block wins.
		    				if (bodyID != -1 && eyesID != -1) {
		    				  r = getResources();
		    					
		    				  if (handsID != -1) {
		    					  Drawable[] layers = new Drawable[4];
				    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
				    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
				    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
				    			  layers[3] = r.getDrawable(handsImage[handsID]);
				    			  ld = new LayerDrawable(layers);	
				    			  previewImage.setImageDrawable(ld);
		    				  }
		    				  
		    				  if (blendID != -1 && handsID != -1) {
		    					  blendLayers = new Drawable[4];
		    					  
		    					  source = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
		    				      layer = BitmapFactory.decodeResource(getResources(), bodyImage[blendID]);
		    				      newBitmap = blendedBitmap(source, layer, 10);
		    				      blendLayers[0] = new BitmapDrawable(rB, newBitmap);
		    					  		 		 
				    			  blendLayers[1] = rB.getDrawable(mouthImage[mouthID]);
				    			  blendLayers[2] = rB.getDrawable(eyesImage[eyesID]);
				    			  blendLayers[3] = rB.getDrawable(handsImage[handsID]);
				    			 
				    			  ldBlend = new LayerDrawable(blendLayers);	
				    			  previewImage.setImageDrawable(ldBlend);
		    				  }
		    				  
		    				  if (blendID != -1 && handsID == -1) {
		    					  blendLayers = new Drawable[3];
		    					  
		    					  source = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
		    				      layer = BitmapFactory.decodeResource(getResources(), bodyImage[blendID]);
		    				      newBitmap = blendedBitmap(source, layer, 10);
		    				      blendLayers[0] = new BitmapDrawable(rB, newBitmap);
		    					  		 		 	 
				    			  blendLayers[1] = rB.getDrawable(mouthImage[mouthID]);
				    			  blendLayers[2] = rB.getDrawable(eyesImage[eyesID]);
				    			 
				    			  ldBlend = new LayerDrawable(blendLayers);	
				    			  previewImage.setImageDrawable(ldBlend);
		    				  } else if (handsID == -1) {
		    					  Drawable[] layers = new Drawable[3];
				    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
				    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
				    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
				    			  ld = new LayerDrawable(layers);	
				    			  previewImage.setImageDrawable(ld);
		    				  }
		    				  
		    				  if (extrasID != -1 && handsID != -1) {
		    					  Drawable[] layers = new Drawable[5];
				    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
				    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
				    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
				    			  layers[3] = r.getDrawable(extrasImage[extrasID]);
				    			  layers[4] = r.getDrawable(handsImage[handsID]);
				    			  ld = new LayerDrawable(layers);	
				    			  previewImage.setImageDrawable(ld);
		    				  }
		    				  
		    				  if (extrasID != -1 && handsID == -1) {
		    					  Drawable[] layers = new Drawable[4];
				    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
				    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
				    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
				    			  layers[3] = r.getDrawable(extrasImage[extrasID]);
				    			  ld = new LayerDrawable(layers);	
				    			  previewImage.setImageDrawable(ld);
		    				  }
		    				}
		    			break;
		    		// The hands picker opens only when body, eyes and mouth are set, so their
		    		// indexes are valid here without checks.
		    		case 3: handsID = b.getInt("handsID", handsID);
		    				handsFocus = handsID;
		    			// With an extra chosen, the five-layer stack uses the plain body from
		    			// bodyImage even when a blend is set; only without extras does the blended
		    			// body appear under the hands.
		    			if (extrasID != -1) {
		    			  r = getResources();
		    			  Drawable[] layers = new Drawable[5];
		    			  layers[0] = r.getDrawable(bodyImage[bodyID]);
		    			  layers[1] = r.getDrawable(mouthImage[mouthID]);
		    			  layers[2] = r.getDrawable(eyesImage[eyesID]);
		    			  layers[3] = r.getDrawable(extrasImage[extrasID]);
		    			  layers[4] = r.getDrawable(handsImage[handsID]);
		    			  ld = new LayerDrawable(layers);	
		    			  previewImage.setImageDrawable(ld);
			    		} else {	
				    		  if (blendID != -1) {
				    			  blendLayers = new Drawable[4];
			    				  
			    				  source = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
			    			      layer = BitmapFactory.decodeResource(getResources(), bodyImage[blendID]);
			    			      // The blend is computed again from the stored body and blend
			    			      // indexes rather than reusing newBitmap, so the result matches
			    			      // the current body.
			    			      newBitmap = blendedBitmap(source, layer, 10);
			    			      blendLayers[0] = new BitmapDrawable(rB, newBitmap);
			    			  	
			    			  	  blendLayers[1] = rB.getDrawable(mouthImage[mouthID]);
				    			  blendLayers[2] = rB.getDrawable(eyesImage[eyesID]);
				    			  blendLayers[3] = rB.getDrawable(handsImage[handsID]);
				    			  ldBlend = new LayerDrawable(blendLayers);	
				    			  previewImage.setImageDrawable(ldBlend); }
			    			  else {
		    				      r = getResources();
		    				      Drawable[] layers = new Drawable[4];
		    			    	  layers[0] = r.getDrawable(bodyImage[bodyID]);
		    			    	  layers[1] = r.getDrawable(mouthImage[mouthID]);
		    			    	  layers[2] = r.getDrawable(eyesImage[eyesID]);
		    			    	  layers[3] = r.getDrawable(handsImage[handsID]);
		    			    	  ld = new LayerDrawable(layers);	
		    			    	  previewImage.setImageDrawable(ld);
			    			  }
		    			  }
		    			break;
		    		// A blend result stores the index and sets rB, which the blended branches in
		    		// the other cases rely on. The blend picker opens only when body, eyes and
		    		// mouth are set, so those indexes are valid below.
		    		case 4: blendID = b.getInt("blendID", blendID);
		    				blendFocus = blendID;
		    				rB = getResources();
		    				
		    				// The four blocks run in order and later matches replace earlier ones:
		    				// with hands, the four-layer stack is replaced by the five-layer one
		    				// when an extra is also set; without hands, the three-layer stack is
		    				// replaced by the four-layer one when an extra is set.
		    				if (handsID != -1) {
		    					blendLayers = new Drawable[4];	
			    				source = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
			    			    layer = BitmapFactory.decodeResource(getResources(), bodyImage[blendID]);
			    			    // Each block recomputes newBitmap from the same body and blend
			    			    // index, so the value left in newBitmap is the same whichever
			    			    // block ran last.
			    			    newBitmap = blendedBitmap(source, layer, 10);
			    			    blendLayers[0] = new BitmapDrawable(rB, newBitmap);
			    			  	
			    			  	blendLayers[1] = rB.getDrawable(mouthImage[mouthID]);
			    			  	blendLayers[2] = rB.getDrawable(eyesImage[eyesID]);
			    			  	blendLayers[3] = rB.getDrawable(handsImage[handsID]);
			    			  	ldBlend = new LayerDrawable(blendLayers);	
				    			previewImage.setImageDrawable(ldBlend); }
		    				
		    				if (handsID != -1 && extrasID != -1) {
		    					blendLayers = new Drawable[5];	
			    				source = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
			    			    layer = BitmapFactory.decodeResource(getResources(), bodyImage[blendID]);
			    			    newBitmap = blendedBitmap(source, layer, 10);
			    			    blendLayers[0] = new BitmapDrawable(rB, newBitmap);
			    			  	
			    			  	blendLayers[1] = rB.getDrawable(mouthImage[mouthID]);
			    			  	blendLayers[2] = rB.getDrawable(eyesImage[eyesID]);
			    			  	blendLayers[3] = rB.getDrawable(extrasImage[extrasID]);
			    			  	blendLayers[4] = rB.getDrawable(handsImage[handsID]);
			    			  	ldBlend = new LayerDrawable(blendLayers);	
				    			previewImage.setImageDrawable(ldBlend); }
		    				
		    				// The checks for body, eyes and mouth repeat the picker's
		    				// precondition; here they only matter together with the test that no
		    				// hands are chosen.
		    				if (bodyID != -1 && eyesID != -1 && mouthID != -1 && handsID == -1) {
	    					    blendLayers = new Drawable[3];	
		    				    source = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
		    				    layer = BitmapFactory.decodeResource(getResources(), bodyImage[blendID]);
		    				    newBitmap = blendedBitmap(source, layer, 10);
		    				    blendLayers[0] = new BitmapDrawable(rB, newBitmap);
		    				    blendLayers[1] = rB.getDrawable(mouthImage[mouthID]);
		    				    blendLayers[2] = rB.getDrawable(eyesImage[eyesID]);
		    				    ldBlend = new LayerDrawable(blendLayers);	
			    				previewImage.setImageDrawable(ldBlend);
		    				}
		    				
		    				if (bodyID != -1 && eyesID != -1 && mouthID != -1 && handsID == -1 && extrasID != -1) {
	    					    blendLayers = new Drawable[4];	
		    				    source = BitmapFactory.decodeResource(getResources(), bodyImage[bodyID]);
		    				    layer = BitmapFactory.decodeResource(getResources(), bodyImage[blendID]);
		    				    newBitmap = blendedBitmap(source, layer, 10);
		    				    blendLayers[0] = new BitmapDrawable(rB, newBitmap);
		    				    blendLayers[1] = rB.getDrawable(mouthImage[mouthID]);
		    				    blendLayers[2] = rB.getDrawable(eyesImage[eyesID]);
		    				    blendLayers[3] = rB.getDrawable(extrasImage[extrasID]);
		    				    ldBlend = new LayerDrawable(blendLayers);	
			    				previewImage.setImageDrawable(ldBlend);
		    				}
		    			break;
		    		// An extras result comes from the picker opened by tapping the preview, which
		    		// needs the three base parts. These stacks use the plain body from bodyImage,
		    		// so a blend chosen earlier is not shown in the preview after an extra is
		    		// picked, while save and share still draw newBitmap.
		    		case 5: extrasID = b.getInt("extrasID", extrasID);
		    				extrasFocus = extrasID;
		    				// Hands, when set, are put above the extra, the same order as every
		    				// other full stack.
		    				r = getResources();
		    				if (handsID != -1) {
		    					Drawable[] layers = new Drawable[5];
		    	    			layers[0] = r.getDrawable(bodyImage[bodyID]);
		    	    			layers[1] = r.getDrawable(mouthImage[mouthID]);
		    	    			layers[2] = r.getDrawable(eyesImage[eyesID]);
		    	    			layers[3] = r.getDrawable(extrasImage[extrasID]);
		    	    			layers[4] = r.getDrawable(handsImage[handsID]);
		    	    			ld = new LayerDrawable(layers);	
		    	    			previewImage.setImageDrawable(ld);
		    				} else {	
		    					Drawable[] layers = new Drawable[4];
		    	    			layers[0] = r.getDrawable(bodyImage[bodyID]);
		    	    			layers[1] = r.getDrawable(mouthImage[mouthID]);
		    	    			layers[2] = r.getDrawable(eyesImage[eyesID]);
		    	    			layers[3] = r.getDrawable(extrasImage[extrasID]);
		    	    			ld = new LayerDrawable(layers);	
		    	    			previewImage.setImageDrawable(ld); }
		    			break;
	    		}
	    		}
		}
		    
		    /**
		     * Returns a new bitmap: a mutable ARGB_8888 copy of source whose red, green and blue
		     * channels are replaced, pixel by pixel, by hardlight(layer channel, source channel),
		     * with alpha set to 255 everywhere. Pixels are read in order from both bitmaps, so
		     * layer must have at least as many pixels as source, or the buffer read runs out;
		     * extra layer pixels are ignored. The copy of layer is recycled, and neither input is
		     * changed.
		     */
		    public Bitmap blendedBitmap(Bitmap source, 
	                Bitmap layer, float alpha) {

			// A mutable copy is needed because copyPixelsFromBuffer writes the result into it; the
			// caller's source bitmap stays untouched.
			Bitmap base = source.copy(Bitmap.Config.ARGB_8888, true);		
			Bitmap blend = layer.copy(Bitmap.Config.ARGB_8888, false);
			 
			// Each buffer holds one int per pixel, so a 256 by 256 body needs 65,536 ints per
			// buffer.
			IntBuffer buffBase = IntBuffer.allocate(base.getWidth() * base.getHeight());
			base.copyPixelsToBuffer(buffBase);
			// copyPixelsToBuffer advances the buffer's position; rewinding to 0 makes the loop's
			// get calls start at the first pixel.
			buffBase.rewind();
			IntBuffer buffBlend = IntBuffer.allocate(blend.getWidth() * blend.getHeight());
			blend.copyPixelsToBuffer(buffBlend);
			buffBlend.rewind();
			 
			// The output buffer has the base's pixel count, and that count alone decides the
			// number of loop iterations.
			IntBuffer buffOut = IntBuffer.allocate(base.getWidth() * base.getHeight());
			buffOut.rewind();
			 
			// Each pass takes one pixel from each input and puts one pixel to the output, so the
			// loop ends once the output buffer's position reaches its limit.
			while (buffOut.position() < buffOut.limit()) {
			 
			int filterInt = buffBlend.get();
			int srcInt = buffBase.get();
			 
			int redValueFilter = Color.red(filterInt);
			int greenValueFilter = Color.green(filterInt);
			int blueValueFilter = Color.blue(filterInt);
			 
			int redValueSrc = Color.red(srcInt);
			int greenValueSrc = Color.green(srcInt);
			int blueValueSrc = Color.blue(srcInt);
			 
			// The layer channel is the first argument and the base channel the second, so the base
			// value decides which half of the hard-light formula is used.
			int redValueFinal = hardlight(redValueFilter, redValueSrc);
			int greenValueFinal = hardlight(greenValueFilter, greenValueSrc);
			int blueValueFinal = hardlight(blueValueFilter, blueValueSrc);
			 
			// Alpha is forced to 255, so the result is fully opaque, including areas where the
			// body picture was transparent.
			int pixel = Color.argb(255, redValueFinal, greenValueFinal,
			blueValueFinal);
			 
			buffOut.put(pixel);
			}
			 
			// The output must be rewound before copyPixelsFromBuffer, which reads from the
			// buffer's current position.
			buffOut.rewind();
			 
			base.copyPixelsFromBuffer(buffOut);
			// Only the temporary copy of layer is recycled; base is returned, and the caller's
			// source and layer bitmaps remain usable.
			blend.recycle();
			 
			return base;
			}
	 
			// Hard-light blend of one colour channel (values 0..255).
			private int hardlight(int in1, int in2) {
			// The base value in2 picks the branch. Below 128 the result is (2 * in1 * in2) >> 8;
			// for in1 = 200 and in2 = 100 that is 80000 >> 8 = 312, well, 400 * 100 = 40000, and
			// 40000 >> 8 = 156. From 128 up, x ^ 0xff equals 255 - x for values 0 to 255, so the
			// result is 255 - ((2 * (255 - in1) * (255 - in2)) >> 8); for in1 = 200 and in2 = 200
			// that is 255 - (6050 >> 8) = 255 - 23 = 232. Results stay within 0 to 255.
			return ((in2 < 128) ? ((in1 << 1) * in2) >> 8
			: ((((in1 ^ 0xff) << 1) * (in2 ^ 0xff)) >> 8) ^ 0xff);
			}
			
	        /**
	         * Long toast built on the application context, so it stays on screen after a dialog is
	         * dismissed; saveImage uses short toasts of its own instead.
	         */
	        public void showToast(String message) {
	        	Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
	        }
	    	
			/**
			 * Closes the analytics session opened in onStart, each time the activity stops being
			 * visible.
			 */
			@Override
		    public void onStop() 
		    {
		        super.onStop();
		        FlurryAgent.onEndSession(this);
		    }	
}
