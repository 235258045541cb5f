/*
 * Presents a scrollable grid of image resources so the user can pick one, and returns that choice
 * to the activity that started it. onCreate binds the grid to an inner adapter, which decodes each
 * drawable in the icon array at reduced size as cells come into view. It then scrolls to a start
 * position read from the launching intent. Tapping a cell puts the fixed type flag and the tapped
 * position into a result intent, sets it as RESULT_OK and finishes. The adapter writes into the
 * activity fields v, bit and bitopt each time it binds a cell, so those fields only ever hold the
 * most recent cell's values. Two small helpers report network connectivity and show a long toast.
 */
package com.zenrifen.emojicreator.premium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * The selection reaches a caller only if this activity was started for a result, for example with
 * startActivityForResult; otherwise the value passed to setResult has no recipient.
 */
public class SelectBlend extends Activity {
  /**
   * Overwritten by getView every time a cell is bound, so after scrolling it refers only to the
   * last cell bound; the click listener's own v parameter shadows it.
   */
  View v;
  /**
   * Holds the most recently decoded thumbnail and is reassigned twice per getView call, first by
   * the bounds-only decode and then by the sampled decode.
   */
  Bitmap bit;
  /**
   * Rebuilt for every cell in getView, so no decode setting carries over from one cell to the
   * next.
   */
  BitmapFactory.Options bitopt;
  GridView gridMenu;
  /**
   * Set to the tapped grid position just before the result is returned; onItemClick assigns it
   * before sending, so the initial 0 is not itself what gets sent.
   */
  int blendID = 0; 
  /**
   * Sent back with each selection as the "typeFlag" extra; this class never reassigns it, so the
   * results it sends carry 4.
   */
  int typeFlag = 4;

  /**
   * Grid cell n shows MenuIcon[n], and the returned blendID is that same n, so the order of this
   * array is what ties a returned blendID to an image here. Inserting, removing or reordering
   * entries shifts the image that every later blendID points to; for example, adding one entry at
   * the front makes blendID 0 the new image and moves the former first image to 1. The array
   * length also sets the grid's cell count through getCount.
   */
  private Integer[] MenuIcon = { R.drawable.origamiball1, R.drawable.origamiball2, R.drawable.origamiball3, 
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
      R.drawable.animalrejects10, R.drawable.animalrejects11, R.drawable.animalrejects12,  R.drawable.animalrejects13, 
      R.drawable.animalrejects14, R.drawable.animalrejects15, R.drawable.lolliball1, R.drawable.lolliball2, 
      R.drawable.lolliball3, R.drawable.lolliball4, R.drawable.lolliball5, R.drawable.lolliball6, 
      R.drawable.paintball1, R.drawable.paintball2, R.drawable.paintball3, R.drawable.paintball4, 
      R.drawable.paintball5, R.drawable.paintball6, R.drawable.paintball7, R.drawable.paintball8, 
      R.drawable.paintball9, R.drawable.paintball10, R.drawable.paintball11, R.drawable.paintball12, 
      R.drawable.paintball13, R.drawable.paintball14, R.drawable.paintball15, R.drawable.futureball1, 
      R.drawable.futureball2, R.drawable.futureball3, R.drawable.futureball4, R.drawable.futureball5, 
      R.drawable.futureball6, R.drawable.futureball7, R.drawable.futureball8, R.drawable.futureball9, 
      R.drawable.futureball10, R.drawable.futureball11, R.drawable.futureball12, R.drawable.futureball13, 
      R.drawable.futureball14, R.drawable.futureball15, R.drawable.alienball1, R.drawable.alienball2, 
      R.drawable.alienball3, R.drawable.alienball4, R.drawable.alienball5, R.drawable.alienball6, 
      R.drawable.alienball7, R.drawable.alienball8, R.drawable.alienball9, R.drawable.alienball10, 
      R.drawable.alienball11, R.drawable.alienball12, R.drawable.alienball13, R.drawable.alienball14, 
      R.drawable.alienball15, R.drawable.alienball16, R.drawable.alienball17, R.drawable.alienball18, 
      R.drawable.alienball19, R.drawable.alienball20, R.drawable.alienball21, R.drawable.alienball22, 
      R.drawable.alienball23, R.drawable.alienball24, R.drawable.alienball25, R.drawable.alienball26, 
      R.drawable.alienball27, R.drawable.alienball28, R.drawable.alienball29, R.drawable.alienball30, 
      R.drawable.alienball31, R.drawable.alienball32, R.drawable.alienball33, R.drawable.alienball34, 
      R.drawable.alienball35, R.drawable.alienball36, R.drawable.alienball37, R.drawable.alienball38, 
      R.drawable.alienball39, R.drawable.alienball40, R.drawable.alienball41, R.drawable.alienball42, 
      R.drawable.alienball43, R.drawable.alienball44, R.drawable.alienball45, R.drawable.moonball1, 
      R.drawable.moonball2, R.drawable.moonball3, R.drawable.moonball4, R.drawable.moonball5, 
      R.drawable.moonball6, R.drawable.moonball7, R.drawable.moonball8, R.drawable.moonball9, 
      R.drawable.germball1, R.drawable.germball2, R.drawable.germball3, R.drawable.germball4, 
      R.drawable.germball5, R.drawable.germball6, R.drawable.germball7, R.drawable.germball8, 
      R.drawable.germball9, R.drawable.germball10, R.drawable.germball11, R.drawable.germball12, 
      R.drawable.squared10, R.drawable.squared11, R.drawable.squared12, R.drawable.squared13, 
      R.drawable.squared14, R.drawable.squared15, R.drawable.squared16, R.drawable.squared17, 
      R.drawable.squared18, R.drawable.squared19, R.drawable.squared20, R.drawable.squared21, 
      R.drawable.squared22, R.drawable.squared23, R.drawable.squared24, R.drawable.squared25, 
      R.drawable.squared26, R.drawable.squared27, R.drawable.squared28, R.drawable.squared29, 
      R.drawable.squared30, R.drawable.squared31, R.drawable.squared32, R.drawable.squared33, 
      R.drawable.squared34, R.drawable.squared35, R.drawable.squared36, R.drawable.squared37, 
      R.drawable.squared38, R.drawable.squared39, R.drawable.animalball14, R.drawable.animalball15, 
      R.drawable.animalball16, R.drawable.animalball17, R.drawable.animalball18, R.drawable.animalball19, 
      R.drawable.animalball20, R.drawable.animalball21, R.drawable.animalball22, R.drawable.sunflower1, 
      R.drawable.sunflower2, R.drawable.sunflower3, R.drawable.sunflower4, R.drawable.sunflower5, 
      R.drawable.sunflower6, R.drawable.soulball1, R.drawable.soulball2, R.drawable.soulball3, 
      R.drawable.soulball4, R.drawable.soulball5, R.drawable.soulball6, R.drawable.soulball7, 
      R.drawable.soulball8, R.drawable.soulball9, R.drawable.soulball10, R.drawable.soulball11, 
      R.drawable.soulball12, R.drawable.soulball13, R.drawable.soulball14, R.drawable.soulball15, 
      R.drawable.soulball16, R.drawable.soulball17, R.drawable.soulball18, R.drawable.soulball19, 
      R.drawable.soulball20, R.drawable.soulball21, R.drawable.soulball22, R.drawable.soulball23, 
      R.drawable.soulball24, R.drawable.soulball25, R.drawable.soulball26, R.drawable.soulball27, 
      R.drawable.soulball28, R.drawable.soulball29, R.drawable.soulball30, R.drawable.soulball31, 
      R.drawable.soulball32, R.drawable.soulball33, R.drawable.crystalball1, R.drawable.crystalball2, 
      R.drawable.crystalball3, R.drawable.crystalball4, R.drawable.crystalball5, R.drawable.crystalball6,  
      R.drawable.crystalball7, R.drawable.crystalball8, R.drawable.crystalball9, R.drawable.softcircle1,
      R.drawable.softcircle2, R.drawable.softcircle3, R.drawable.softcircle4, R.drawable.softcircle5, 
      R.drawable.softcircle6, R.drawable.softcircle7, R.drawable.softcircle8, R.drawable.softcircle9, 
      R.drawable.softcircle10, R.drawable.softcircle11, R.drawable.softcircle12, R.drawable.glasscircle1, 
      R.drawable.glasscircle2, R.drawable.glasscircle3, R.drawable.glasscircle4, R.drawable.glasscircle5, 
      R.drawable.glasscircle6, R.drawable.glassdrop1, R.drawable.glassdrop2, R.drawable.glassdrop3, 
      R.drawable.glassdrop4, R.drawable.glassdrop5, R.drawable.glassdrop6, R.drawable.glassdrop7,  
      R.drawable.glassdrop8, R.drawable.glassdrop9, R.drawable.squareglass1, R.drawable.squareglass2, 
      R.drawable.squareglass3, R.drawable.squareglass4, R.drawable.squareglass5, R.drawable.squareglass6, 
      R.drawable.squareglass7, R.drawable.squareglass8, R.drawable.squareglass9, R.drawable.squareglass10, 
      R.drawable.squareglass11, R.drawable.squareglass12, R.drawable.starglass1, R.drawable.starglass2, 
      R.drawable.starglass3, R.drawable.starglass4, R.drawable.starglass5, R.drawable.starglass6, 
      R.drawable.starglass7, R.drawable.starglass8, R.drawable.starglass9, R.drawable.starglass10,  
      R.drawable.starglass11, R.drawable.starglass12, 
      R.drawable.patternballs1, R.drawable.patternballs2, R.drawable.patternballs3, R.drawable.patternballs4, 
        R.drawable.patternballs5, R.drawable.patternballs6, R.drawable.patternballs7, R.drawable.patternballs8, 
        R.drawable.patternballs9, R.drawable.patternballs10, R.drawable.patternballs11, R.drawable.patternballs12, 
        R.drawable.patternballs13, R.drawable.patternballs14, R.drawable.patternballs15, R.drawable.patternballs16, 
        R.drawable.patternballs17, R.drawable.patternballs18, R.drawable.patternballs19, R.drawable.patternballs20, 
        R.drawable.patternballs21, R.drawable.patternballs22, R.drawable.patternballs23, R.drawable.patternballs24, 
        R.drawable.patternballs25, R.drawable.patternballs26, R.drawable.patternballs27, R.drawable.patternballs28, 
        R.drawable.patternballs29, R.drawable.patternballs30, R.drawable.patternballs31, R.drawable.patternballs32, 
        R.drawable.patternballs33, R.drawable.patternballs34, R.drawable.patternballs35, R.drawable.patternballs36, 
        R.drawable.patternballs37, R.drawable.patternballs38, R.drawable.patternballs39, R.drawable.patternballs40, 
        R.drawable.patternballs41, R.drawable.patternballs42, R.drawable.patternballs43, R.drawable.patternballs44, 
        R.drawable.patternballs45, R.drawable.patternballs46, R.drawable.patternballs47, R.drawable.patternballs48,  
        R.drawable.patternballs49, R.drawable.patternballs50, R.drawable.patternballs51, R.drawable.patternballs52, 
      R.drawable.patternballs53, R.drawable.patternballs54, R.drawable.patternballs55, R.drawable.patternballs56, 
        R.drawable.patternballs57, R.drawable.patternballs58, R.drawable.patternballs59, R.drawable.patternballs60, 
        R.drawable.patternballs61, R.drawable.patternballs62, R.drawable.patternballs63, R.drawable.patternballs64, 
        R.drawable.patternballs65, R.drawable.patternballs66, R.drawable.patternballs67, R.drawable.patternballs68, 
        R.drawable.patternballs69, R.drawable.patternballs70, R.drawable.patternballs71, R.drawable.patternballs72,  
        R.drawable.patternballs73, R.drawable.patternballs74, R.drawable.patternballs75, R.drawable.patternballs76, 
      R.drawable.patternballs77, R.drawable.patternballs78, R.drawable.patternballs79, R.drawable.patternballs80, 
        R.drawable.patternballs81, R.drawable.patternballs82, R.drawable.patternballs83, R.drawable.patternballs84, 
        R.drawable.patternballs85, R.drawable.patternballs86, R.drawable.patternballs87, 
      R.drawable.sportsballs1, R.drawable.sportsballs2, R.drawable.sportsballs3, 
        R.drawable.sportsballs4, R.drawable.sportsballs5, R.drawable.sportsballs6, R.drawable.sportsballs7, 
        R.drawable.sportsballs8, R.drawable.sportsballs9, R.drawable.sportsballs10, R.drawable.sportsballs11, 
        R.drawable.sportsballs12, R.drawable.sportsballs13, R.drawable.sportsballs14, R.drawable.sportsballs15, 
        R.drawable.sportsballs16, R.drawable.sportsballs17, R.drawable.sportsballs18, R.drawable.sportsballs19, 
        R.drawable.sportsballs20, R.drawable.sportsballs21, R.drawable.sportsballs22, R.drawable.sportsballs23, 
        R.drawable.sportsballs24, R.drawable.sportsballs25, R.drawable.sportsballs26, R.drawable.sportsballs27,
      R.drawable.blueglossy, R.drawable.pinkglossy, R.drawable.greenglossy, R.drawable.orangeglossy,    
        R.drawable.purpleglossy, R.drawable.redglossy, R.drawable.brownglossy, R.drawable.blackglossy,
        R.drawable.goldglossy, R.drawable.prettyblue, R.drawable.prettydarkblue, R.drawable.prettydarkpink,    
        R.drawable.prettydarkpurple, R.drawable.prettygreen, R.drawable.prettygrey, R.drawable.prettylightblue,
        R.drawable.prettyorange, R.drawable.prettypurple, R.drawable.prettyredorange,
        R.drawable.prettyyellow, R.drawable.prettyyellowgreen,      
      R.drawable.wrapball1, R.drawable.wrapball2, R.drawable.wrapball3, R.drawable.wrapball4, R.drawable.wrapball5,    
        R.drawable.wrapball6, R.drawable.wrapball7, R.drawable.wrapball8, R.drawable.wrapball9, R.drawable.wrapball10,    
        R.drawable.wrapball11, R.drawable.wrapball12,
        R.drawable.shinyblack, R.drawable.shinyblue, R.drawable.shinydarkblue, R.drawable.shinygreen,    
        R.drawable.shinygrey, R.drawable.shinyorange, R.drawable.shinypurple, R.drawable.shinyred,
        R.drawable.shinybrown,
        R.drawable.glasspink, R.drawable.glassblack, R.drawable.glassblue,        
        R.drawable.glassgreen, R.drawable.glasslightblue, R.drawable.glassorange, R.drawable.glasspurple,    
        R.drawable.glassred, R.drawable.glassyellow,
      R.drawable.abstractskulls, R.drawable.abstractskullsblack, R.drawable.abstractskullsgreen,
        R.drawable.abstractskullspurple, R.drawable.abstractskullsred, R.drawable.abstractskullsyellow,
        R.drawable.abstractspiders, R.drawable.abstractspidersblack, R.drawable.abstractspidersgreen,
        R.drawable.abstractspiderspurple, R.drawable.abstractspidersblue, R.drawable.abstractspidersred,
        R.drawable.sexycheckers, R.drawable.sexycheckersorange, R.drawable.sexycheckersblue,
        R.drawable.sexycheckersbrown, R.drawable.sexycheckersblack, R.drawable.sexycheckerspink,
        R.drawable.sexycheckerspurple, R.drawable.sexycheckersyellow,
        R.drawable.sexycheckersgreen, R.drawable.sexybumble, R.drawable.sexybumblepink,
        R.drawable.sexybumblebrown, R.drawable.sexybumblegreen, R.drawable.sexybumblegrey,
        R.drawable.sexybumbleblue, R.drawable.sexybumblepurple, R.drawable.sexyrainbow,
        R.drawable.sexyrainbowblue, R.drawable.sexyrainbowgold, R.drawable.sexyrainbowgreen,
        R.drawable.sexyrainbowpurple, R.drawable.sexystripes, R.drawable.sexystripesbrown,
        R.drawable.sexystripesgreen, R.drawable.sexystripesgrey, R.drawable.sexystripesred, 
        R.drawable.sexystripesyellow, 
      R.drawable.animalball1, R.drawable.animalball2, R.drawable.animalball3, R.drawable.animalball4, 
        R.drawable.animalball5, R.drawable.animalball6, R.drawable.animalball7, R.drawable.animalball8, 
        R.drawable.animalball9, R.drawable.animalball10, R.drawable.animalball11, R.drawable.animalball12, 
        R.drawable.animalball13, 
      R.drawable.abstractgreenhoney, R.drawable.abstractorangestar,
      R.drawable.clearball1, R.drawable.clearball2, R.drawable.clearball3, R.drawable.clearball4, R.drawable.clearball5, R.drawable.clearball6, 
      
      
      R.drawable.heartball1, R.drawable.heartball2, R.drawable.heartball3, R.drawable.heartball4, R.drawable.heartball5, R.drawable.heartball6,
      R.drawable.lineball1, R.drawable.lineball2, R.drawable.lineball3, R.drawable.lineball4, R.drawable.lineball5, R.drawable.lineball6,
      R.drawable.matrixball1, R.drawable.matrixball2, R.drawable.matrixball3, R.drawable.matrixball4, R.drawable.matrixball5, R.drawable.matrixball6,
      R.drawable.electricball1, R.drawable.electricball2, R.drawable.electricball3, R.drawable.electricball4, R.drawable.electricball5, R.drawable.electricball6, R.drawable.electricball7, R.drawable.electricball8, R.drawable.electricball9,
R.drawable.snow1, R.drawable.snow2, R.drawable.snow3, R.drawable.snow4, R.drawable.snow5, R.drawable.snow6,
R.drawable.squared1, R.drawable.squared2, R.drawable.squared3, R.drawable.squared4, R.drawable.squared5, R.drawable.squared6, R.drawable.squared7, R.drawable.squared8, R.drawable.squared9,
R.drawable.uniqueball01, R.drawable.uniqueball02, R.drawable.uniqueball03, R.drawable.uniqueball04, R.drawable.uniqueball05, R.drawable.uniqueball06, R.drawable.uniqueball07, R.drawable.uniqueball08, R.drawable.uniqueball09, R.drawable.uniqueball10, 
R.drawable.uniqueball11, R.drawable.uniqueball12, R.drawable.uniqueball13, R.drawable.uniqueball14, R.drawable.uniqueball15, R.drawable.uniqueball16, R.drawable.uniqueball17, R.drawable.uniqueball18, R.drawable.uniqueball19, R.drawable.uniqueball20,
R.drawable.uniqueball21, R.drawable.uniqueball22, R.drawable.uniqueball23, R.drawable.uniqueball24, R.drawable.uniqueball25, R.drawable.uniqueball26, R.drawable.uniqueball27, R.drawable.uniqueball28, R.drawable.uniqueball29, R.drawable.uniqueball30,
R.drawable.uniqueball31, R.drawable.uniqueball32, R.drawable.uniqueball33, R.drawable.uniqueball34, R.drawable.uniqueball35, R.drawable.uniqueball36, R.drawable.uniqueball37, R.drawable.uniqueball38, R.drawable.uniqueball39, R.drawable.uniqueball40,
R.drawable.uniqueball41, R.drawable.uniqueball42, R.drawable.uniqueball43, R.drawable.uniqueball44, R.drawable.uniqueball45, R.drawable.uniqueball46, R.drawable.uniqueball47, R.drawable.uniqueball48, R.drawable.uniqueball49, R.drawable.uniqueball50,
R.drawable.uniqueball51,
R.drawable.flag1, R.drawable.flag2, R.drawable.flag3, R.drawable.flag4, R.drawable.flag5, R.drawable.flag6, R.drawable.flag7, R.drawable.flag8, R.drawable.flag9, R.drawable.flag10,
R.drawable.flag11, R.drawable.flag12, R.drawable.flag13, R.drawable.flag14, R.drawable.flag15, R.drawable.flag16, R.drawable.flag17, R.drawable.flag18, R.drawable.flag19, R.drawable.flag20,
R.drawable.flag21, R.drawable.flag22, R.drawable.flag23, R.drawable.flag24, R.drawable.flag25, R.drawable.flag26, R.drawable.flag27, R.drawable.flag28, R.drawable.flag29, R.drawable.flag30,
R.drawable.flag31, R.drawable.flag32, R.drawable.flag33, R.drawable.flag34, R.drawable.flag35, R.drawable.flag36, R.drawable.flag37, R.drawable.flag38, R.drawable.flag39, R.drawable.flag40,
R.drawable.flag41, R.drawable.flag42, R.drawable.flag43, R.drawable.flag44, R.drawable.flag45, R.drawable.flag46, R.drawable.flag47, R.drawable.flag48, R.drawable.flag49, R.drawable.flag50,
R.drawable.flag51, R.drawable.flag52, R.drawable.flag53, R.drawable.flag54, R.drawable.flag55,
R.drawable.sexydots,
R.drawable.lineball7

      };
  
  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The selectblend layout must contain a GridView with id gridMenu, or findViewById returns
    // null and the calls on gridMenu below fail.
    setContentView(R.layout.selectblend);
    gridMenu = (GridView)findViewById(R.id.gridMenu);
    // The adapter is attached before setSelection so the grid already knows its item count when
    // asked to jump to a position.
    gridMenu.setAdapter(new ImageAdapter(this));
        gridMenu.setHorizontalScrollBarEnabled(false);
        // Shows a draggable thumb so the user can move quickly through the long grid.
        gridMenu.setFastScrollEnabled(true);
        
    // getExtras returns null when the launching intent carries no extras, so callers must supply
    // at least the startPosition extra for the next line to run.
    Bundle bundle = this.getIntent().getExtras();
    // Bundle.getInt yields 0 when the key is absent, so a bundle without startPosition opens the
    // grid at its first cell.
    int startPos = bundle.getInt("startPosition");

    // Scrolls so the given cell is visible; a startPosition of 40 opens with the 41st image in
    // view, which lets a caller reopen the picker near an earlier choice.
    gridMenu.setSelection(startPos);
    
    gridMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position is the zero-based adapter index and equals the MenuIcon index, so tapping the
        // third cell yields 2.
        blendID = position;
        // An Intent with no action or target, used only to carry the result extras back.
        Intent iData = new Intent(); 
        iData.putExtra("typeFlag",typeFlag);
        iData.putExtra("blendID", blendID);
        // The result has to be set before finish so it is delivered when the activity completes;
        // leaving with Back skips this, and the caller then gets RESULT_CANCELED with no data.
        setResult(RESULT_OK, iData);
        // Closes the picker after a single tap, so each launch returns at most one selection.
        finish(); 
      }
    });
  }
  
    
  /**
   * Reports whether the active network is connected or still connecting, and returns false when
   * there is no active network.
   */
  public boolean isConnect() {
    ConnectivityManager cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
    // getActiveNetworkInfo returns null when there is no default network, which is why the null
    // check comes before isConnectedOrConnecting.
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    // A network that is still being set up counts as true here, so a true result does not
    // guarantee that data can already flow.
    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
      return true;
    }
    return false;
  }
  
  /**
   * Uses the application context rather than the activity, so the toast holds no reference to this
   * screen; the message stays for the long duration.
   */
  public void showToast(String message) {
      Toast.makeText(getApplicationContext(), message,Toast.LENGTH_LONG).show();
  }
  
  /**
   * Supplies one grid cell per MenuIcon entry. As a non-static inner class it reads MenuIcon,
   * calls the activity's getLayoutInflater and writes the activity fields v, bit and bitopt.
   */
  public class ImageAdapter extends BaseAdapter {
 
    public static final int ACTIVITY_CREATE = 10;
 
    /**
     * Used only to reach resources for decoding; onCreate passes in the activity itself.
     */
    Context    mContext;
 
    public ImageAdapter(Context c) {
      mContext = c;
    }
 
    /**
     * The count is the array length, so adding an entry to MenuIcon adds a cell with no other
     * change needed here.
     */
    public int getCount() {
      return MenuIcon.length;
    }
 
    /**
     * Returns null for every position; the click handler works from the position argument and
     * never looks up item objects.
     */
    public Object getItem(int position) {
      return null;
    }
 
    /**
     * Every item reports id 0, so the id argument of onItemClick carries no distinguishing value,
     * and the handler uses position instead.
     */
    public long getItemId(int position) {
      return 0;
    }
 
    /**
     * Builds or refreshes one cell by reusing a recycled view when the grid offers one, then
     * decoding and setting the image for position. The decode runs on the UI thread on every bind,
     * including when a recycled cell is rebound as it scrolls back into view.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
 
      // convertView is null when the grid has no recycled cell to hand over, such as while it
      // first fills the screen; only then is a new cell inflated.
      if (convertView == null) {
        LayoutInflater li = getLayoutInflater();
        // Inflated without a parent, so the root layout parameters in grid_layout are not applied
        // and the GridView assigns its own. The layout must contain an ImageView with id imgIcon.
        v = li.inflate(R.layout.grid_layout, null);
      } else {
        // A recycled cell still shows its previous image until setImageDrawable below replaces it.
        v = convertView;
      }
      
       
      ImageView imgIcon = (ImageView)v.findViewById(R.id.imgIcon);
     
      // A fresh options object per call, so the flags set below start from defaults each time.
      bitopt = new BitmapFactory.Options();
      // Bounds-only pass: decodeResource returns null and only fills bitopt's outWidth, outHeight
      // and outMimeType, allocating no pixel memory.
      bitopt.inJustDecodeBounds = true;
      bit = BitmapFactory.decodeResource(mContext.getResources(), MenuIcon[position].intValue(), bitopt);
      // Turned back off so the next decode produces pixels; if it stayed true, the second call
      // would also return null and the cell would show no image.
      bitopt.inJustDecodeBounds = false;
      // A sample size of 2 keeps every second pixel in each direction, so a 256×256 source decodes
      // to 128×128, a quarter of the pixels, before any density scaling that decodeResource
      // applies.
      bitopt.inSampleSize = 2;
      // Second decode of the same resource with full decoding enabled; this bitmap is the one
      // shown in the cell.
      bit = BitmapFactory.decodeResource(mContext.getResources(), MenuIcon[position].intValue(), bitopt);

      
      // The ImageView's settings in grid_layout decide how this reduced bitmap is fitted into the
      // cell.
      imgIcon.setImageDrawable(new BitmapDrawable(bit));
        
      // Returns the same view instance that was just stored in the activity field v.
      return v;
    }
  }
}
