/*
 * Keeps the settings of a pair-matching board and builds its card layout. A grid-size index maps
 * to a row and column count, and a theme index picks one of seven pools of drawable resource ids;
 * a few other flags and values are held for other classes. The constructor fills every pool once.
 * Callers then set the grid size and the theme and call generateGame, which draws half as many
 * distinct ids as the board has cells, adds each one twice and shuffles the result into imageIds.
 * ROW and COLUMN change only through setRowColumn, which setGridSize calls, so the size must be
 * set before generateGame for the layout to match it.
 */
package com.dorderel.memory.matchup;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Every field except tempValue is package-visible or public, so other classes in this package can
 * read or assign them directly without going through the getters below.
 */
public class GameHandler {
	
	boolean pramote = true;
	boolean sound = true;
	int finalScore = 200;
	
	/**
	 * Private and reached only through getTempValue and setTempValue at the end of the class; it
	 * starts at 0.
	 */
	private int tempValue = 0;
	
	/**
	 * Public and null until some caller assigns a player; nothing in this class creates, starts or
	 * releases it, so that is up to whoever sets it.
	 */
	public MediaPlayer mp = null;
	
	/**
	 * Index into gridSize and the case chosen by setRowColumn; its starting value of 0 agrees with
	 * the starting ROW and COLUMN of 2 by 2.
	 */
	int currentGridSize = 0;
	/**
	 * Labels in the same order as the cases of setRowColumn, so the label at index i names the
	 * dimensions that case i sets; adding a size means adding both a label here and a case there.
	 */
	String[] gridSize = {"2x2","4x4","5x6","6X6","8x8","8x9","9x10","10x10"};
	
	/**
	 * Index into themeName and the case chosen in generateGame; no setter checks its range.
	 */
	int currentThemeSelected = 0;
	
	/**
	 * The order matches generateGame's cases: 0 flags, 1 smiley, 2 sports, 3 the animal pool
	 * listed as "ani", 4 car, 5 food, 6 mix.
	 */
	String[] themeName = {"Flag","Smiley","Sport","ani","Car","Food","Mix"};
	
	/**
	 * Current board dimensions; their product is the number of cells generateGame fills.
	 */
	int ROW = 2;
	int COLUMN = 2;
	
	/**
	 * The board built by generateGame: ROW*COLUMN ids in random order, with each distinct id
	 * present exactly twice for every listed size, since all of their cell counts are even.
	 */
	ArrayList<Integer> imageIds;
	/**
	 * One pool per theme, each filled with 50 ids by addImageInArrayList; 50 distinct ids make 50
	 * pairs, exactly enough for 10x10, the largest listed size.
	 */
	ArrayList<Integer> imageIdanimal;
	ArrayList<Integer> imageIDCar;
	ArrayList<Integer> imageIdChristmas;
	ArrayList<Integer> imageIdFoods;
	ArrayList<Integer> imageIdSmiley;
	ArrayList<Integer> imageIdSports;
	ArrayList<Integer> imageIdFlags;
	ArrayList<Integer> imageIdMix;
	RefrenceWrapper refrenceWrapper;
	
	/**
	 * imageIds must exist and the pools must be filled before generateGame can run, which is why
	 * both happen here; the grid and theme indices stay at 0 until a setter or initGame changes
	 * them.
	 */
	public GameHandler(RefrenceWrapper refrenceWrapper){
		this.refrenceWrapper = refrenceWrapper;
		imageIds = new ArrayList<Integer>();
		addImageInArrayList();
	}
	
	/**
	 * Switches the indices to the 4x4 entry and the Sports theme but does not call setRowColumn,
	 * so ROW and COLUMN keep their previous values until setGridSize or setRowColumn runs.
	 */
	public void initGame(){
		currentGridSize = 1;
		currentThemeSelected = 2;
	}
	
	/**
	 * Turns currentGridSize into ROW and COLUMN; for example index 2 gives 5 rows by 6 columns,
	 * which is 30 cells and 15 pairs. An index outside 0 to 7 matches no case and leaves the
	 * previous dimensions in place.
	 */
	public void setRowColumn(){
		switch (currentGridSize) {
		case 0: //2x2
			ROW = 2;
			COLUMN = 2;
			break;

		case 1: // 4x4
			ROW = 4;
			COLUMN = 4;
			break;

		case 2: // 5x6
			ROW = 5;
			COLUMN = 6;
			break;

		case 3: // 6x6
			ROW = 6;
			COLUMN = 6;
			break;

		case 4: // 8x8
			ROW = 8;
			COLUMN = 8;
			break;

		case 5: // 8x9
			ROW = 8;
			COLUMN = 9;
			break;
			
		case 6: // 9x10
			ROW = 9;
			COLUMN = 10;
			break;
			
		case 7: // 10x10
			ROW = 10;
			COLUMN = 10;
			break;		
		}
	
	}
	
	/**
	 * Reads ROW, COLUMN and currentThemeSelected, so the grid size and theme must be set first.
	 * Every case runs the same steps on its own pool. A theme index with no case leaves imageIds
	 * as the previous call built it.
	 */
	public void generateGame(){
	
		switch (currentThemeSelected) {

		case 0: // Flags
			// Shuffling the pool first makes its first n/2 entries a random choice of distinct
			// ids; it also reorders the stored pool, which the next call shuffles again in any
			// case.
			Collections.shuffle(imageIdFlags);
			imageIds.clear();
			// n/2 pairs are drawn; for example 4x4 gives 16 cells and 8 ids, and 9x10 gives 90
			// cells and 45 ids. Because each pool holds 50 ids, a board of more than 100 cells
			// would make get(i) throw IndexOutOfBoundsException.
			int n = ROW*COLUMN;
			int c=0;
			for (int i=0; i<n/2; i++) {
				
				int imageId = imageIdFlags.get(i);
				// Both copies are inserted at the running index c, which never exceeds the list
				// size, so add does not throw. After ids A then B the list reads A, B, B, A; the
				// shuffle below throws that order away.
				imageIds.add(c, imageId);
				c++;
				imageIds.add(c, imageId);
			}
			 // The final shuffle gives the pairs random positions on the board; without it the
			 // layout would follow the fixed insertion pattern above.
			 Collections.shuffle(imageIds);
			break;

		case 1: // Smiley Theme
			// Same steps as the flags case, drawing from the smiley pool.
			Collections.shuffle(imageIdSmiley);
			imageIds.clear();
			int n1 = ROW*COLUMN;
			int c1=0;
			for (int i=0; i<n1/2; i++) {
				int imageId = imageIdSmiley.get(i);
				imageIds.add(c1, imageId);
				c1++;
				imageIds.add(c1, imageId);
			}
			 Collections.shuffle(imageIds);
			
			break;
			
		case 2: // Sports
			// Theme index 2, the one initGame selects.
			Collections.shuffle(imageIdSports);
			imageIds.clear();
			int n2 = ROW*COLUMN;
			int c2=0;
			for (int i=0; i<n2/2; i++) {
				
				int imageId = imageIdSports.get(i);
				imageIds.add(c2, imageId);
				c2++;
				imageIds.add(c2, imageId);
			}
			 Collections.shuffle(imageIds);
			break;

		case 3: // Animal
			// Theme index 3, listed as "ani" in themeName.
			Collections.shuffle(imageIdanimal);
			imageIds.clear();
			int n3 = ROW*COLUMN;
			int c3=0;
			for (int i=0; i<n3/2; i++) {
				
				int imageId = imageIdanimal.get(i);
				imageIds.add(c3, imageId);
				c3++;
				imageIds.add(c3, imageId);
			}
			 Collections.shuffle(imageIds);
			break;

		case 4: // Car
			// Same steps, drawing from the car pool.
			Collections.shuffle(imageIDCar);
			imageIds.clear();
			int n4= ROW*COLUMN;
			int c4=0;
			for (int i=0; i<n4/2; i++) {
				
				int imageId = imageIDCar.get(i);
				imageIds.add(c4, imageId);
				c4++;
				imageIds.add(c4, imageId);
			}
			 Collections.shuffle(imageIds);
			break;
			
		case 5: // Food
			// Same steps, drawing from the food pool.
			Collections.shuffle(imageIdFoods);
			
			imageIds.clear();			
			int n5= ROW*COLUMN;
			int c5=0;
			for (int i=0; i<n5/2; i++) {
				
				int imageId = imageIdFoods.get(i);
				imageIds.add(c5, imageId);
				c5++;
				imageIds.add(c5, imageId);
			}
			 Collections.shuffle(imageIds);
			break;
			
		case 6: // Mix
			// The mix pool reuses ids from the other themes, but each id appears in it only once,
			// so the pairs drawn here are distinct just as in the single-theme cases.
			Collections.shuffle(imageIdMix);
			
			imageIds.clear();			
			int n6= ROW*COLUMN;
			int c6=0;
			for (int i=0; i<n6/2; i++) {
				
				int imageId = imageIdMix.get(i);
				imageIds.add(c6, imageId);
				c6++;
				imageIds.add(c6, imageId);
			}
			 Collections.shuffle(imageIds);
			
			break;

		}
	
	}
	
	/**
	 * Stores the index and recomputes the dimensions in one step, the only shown path that keeps
	 * ROW and COLUMN in step with currentGridSize; gridFiled is expected to index gridSize.
	 */
	public void setGridSize(int gridFiled){
		currentGridSize = gridFiled;
		setRowColumn();
	}
	
	/**
	 * Only records the index; the board changes on the next generateGame. A negative index, or one
	 * of 7 or more, makes getCurrentThemeName throw ArrayIndexOutOfBoundsException and makes
	 * generateGame leave the old board.
	 */
	public void setThemeSelected(int index){
		currentThemeSelected = index;
	}
	
	/**
	 * Returns the index, not the label; the text is at that index in getGridArray.
	 */
	public int getGridSize(){
		return currentGridSize;
	}
	
	public int getCurrentThemeSelected(){
		return currentThemeSelected;
	}
	
	/**
	 * Reflects the last setRowColumn call, which can differ from getGridSize after initGame.
	 */
	public int getCurrentRowCount(){
		return ROW;
	}
	
	public int getCurrentColumnCount(){
		return COLUMN;
	}
	
	/**
	 * Looks up the label by index, so it throws ArrayIndexOutOfBoundsException when the index is
	 * outside 0 to 6.
	 */
	public String getCurrentThemeName(){
		return themeName[currentThemeSelected];
	}
	
	/**
	 * Returns the array this handler holds, not a copy, so a caller that writes into it changes
	 * the labels seen here as well.
	 */
	public String[] getThemeArray(){
		return themeName;
	}
	
	/**
	 * Same as getThemeArray: the returned array is the field itself.
	 */
	public String[] getGridArray(){
		return gridSize;
	}
	
	/**
	 * Fills all seven pools with R.drawable ids in numbered order, 50 entries each, the count
	 * generateGame relies on for the largest board. Each list is replaced by a new one, so a
	 * second call would reset any order left by earlier shuffles.
	 */
	private void addImageInArrayList(){
		
		/*
		 * add cars images in arraylist
		 */
		
		imageIDCar = new ArrayList<Integer>();
		// Car ids car1 to car50, in blocks of ten.
		imageIDCar.add(R.drawable.car1);
		imageIDCar.add(R.drawable.car2);
		imageIDCar.add(R.drawable.car3);
		imageIDCar.add(R.drawable.car4);
		imageIDCar.add(R.drawable.car5);
		imageIDCar.add(R.drawable.car6);
		imageIDCar.add(R.drawable.car7);
		imageIDCar.add(R.drawable.car8);
		imageIDCar.add(R.drawable.car9);
		imageIDCar.add(R.drawable.car10);
		
		imageIDCar.add(R.drawable.car11);
		imageIDCar.add(R.drawable.car12);
		imageIDCar.add(R.drawable.car13);
		imageIDCar.add(R.drawable.car14);
		imageIDCar.add(R.drawable.car15);
		imageIDCar.add(R.drawable.car16);
		imageIDCar.add(R.drawable.car17);
		imageIDCar.add(R.drawable.car18);
		imageIDCar.add(R.drawable.car19);
		imageIDCar.add(R.drawable.car20);
		
		imageIDCar.add(R.drawable.car21);
		imageIDCar.add(R.drawable.car22);
		imageIDCar.add(R.drawable.car23);
		imageIDCar.add(R.drawable.car24);
		imageIDCar.add(R.drawable.car25);
		imageIDCar.add(R.drawable.car26);
		imageIDCar.add(R.drawable.car27);
		imageIDCar.add(R.drawable.car28);
		imageIDCar.add(R.drawable.car29);
		imageIDCar.add(R.drawable.car30);
		
		imageIDCar.add(R.drawable.car31);
		imageIDCar.add(R.drawable.car32);
		imageIDCar.add(R.drawable.car33);
		imageIDCar.add(R.drawable.car34);
		imageIDCar.add(R.drawable.car35);
		imageIDCar.add(R.drawable.car36);
		imageIDCar.add(R.drawable.car37);
		imageIDCar.add(R.drawable.car38);
		imageIDCar.add(R.drawable.car39);
		imageIDCar.add(R.drawable.car40);
		
		imageIDCar.add(R.drawable.car41);
		imageIDCar.add(R.drawable.car42);
		imageIDCar.add(R.drawable.car43);
		imageIDCar.add(R.drawable.car44);
		imageIDCar.add(R.drawable.car45);
		imageIDCar.add(R.drawable.car46);
		imageIDCar.add(R.drawable.car47);
		imageIDCar.add(R.drawable.car48);
		imageIDCar.add(R.drawable.car49);
		imageIDCar.add(R.drawable.car50);
		
		
		/*
		 * add animal images in arraylist
		 */
		
		imageIdanimal = new ArrayList<Integer>();
		// Animal ids ani1 to ani50, the pool behind theme index 3.
		imageIdanimal.add(R.drawable.ani1);
		imageIdanimal.add(R.drawable.ani2);
		imageIdanimal.add(R.drawable.ani3);
		imageIdanimal.add(R.drawable.ani4);
		imageIdanimal.add(R.drawable.ani5);
		imageIdanimal.add(R.drawable.ani6);
		imageIdanimal.add(R.drawable.ani7);
		imageIdanimal.add(R.drawable.ani8);
		imageIdanimal.add(R.drawable.ani9);
		imageIdanimal.add(R.drawable.ani10);
		
		imageIdanimal.add(R.drawable.ani11);
		imageIdanimal.add(R.drawable.ani12);
		imageIdanimal.add(R.drawable.ani13);
		imageIdanimal.add(R.drawable.ani14);
		imageIdanimal.add(R.drawable.ani15);
		imageIdanimal.add(R.drawable.ani16);
		imageIdanimal.add(R.drawable.ani17);
		imageIdanimal.add(R.drawable.ani18);
		imageIdanimal.add(R.drawable.ani19);
		imageIdanimal.add(R.drawable.ani20);
		
		imageIdanimal.add(R.drawable.ani21);
		imageIdanimal.add(R.drawable.ani22);
		imageIdanimal.add(R.drawable.ani23);
		imageIdanimal.add(R.drawable.ani24);
		imageIdanimal.add(R.drawable.ani25);
		imageIdanimal.add(R.drawable.ani26);
		imageIdanimal.add(R.drawable.ani27);
		imageIdanimal.add(R.drawable.ani28);
		imageIdanimal.add(R.drawable.ani29);
		imageIdanimal.add(R.drawable.ani30);
		
		imageIdanimal.add(R.drawable.ani31);
		imageIdanimal.add(R.drawable.ani32);
		imageIdanimal.add(R.drawable.ani33);
		imageIdanimal.add(R.drawable.ani34);
		imageIdanimal.add(R.drawable.ani35);
		imageIdanimal.add(R.drawable.ani36);
		imageIdanimal.add(R.drawable.ani37);
		imageIdanimal.add(R.drawable.ani38);
		imageIdanimal.add(R.drawable.ani39);
		imageIdanimal.add(R.drawable.ani40);
		
		imageIdanimal.add(R.drawable.ani41);
		imageIdanimal.add(R.drawable.ani42);
		imageIdanimal.add(R.drawable.ani43);
		imageIdanimal.add(R.drawable.ani44);
		imageIdanimal.add(R.drawable.ani45);
		imageIdanimal.add(R.drawable.ani46);
		imageIdanimal.add(R.drawable.ani47);
		imageIdanimal.add(R.drawable.ani48);
		imageIdanimal.add(R.drawable.ani49);
		imageIdanimal.add(R.drawable.ani50);
		
		/*
		 * add Sports images in arraylist
		 */
		imageIdSports = new ArrayList<Integer>();
		// Sports ids sports1 to sports50, the pool used by the theme that initGame selects.
		imageIdSports.add(R.drawable.sports1);
		imageIdSports.add(R.drawable.sports2);
		imageIdSports.add(R.drawable.sports3);
		imageIdSports.add(R.drawable.sports4);
		imageIdSports.add(R.drawable.sports5);
		imageIdSports.add(R.drawable.sports6);
		imageIdSports.add(R.drawable.sports7);
		imageIdSports.add(R.drawable.sports8);
		imageIdSports.add(R.drawable.sports9);
		imageIdSports.add(R.drawable.sports10);
		
		imageIdSports.add(R.drawable.sports11);
		imageIdSports.add(R.drawable.sports12);
		imageIdSports.add(R.drawable.sports13);
		imageIdSports.add(R.drawable.sports14);
		imageIdSports.add(R.drawable.sports15);
		imageIdSports.add(R.drawable.sports16);
		imageIdSports.add(R.drawable.sports17);
		imageIdSports.add(R.drawable.sports18);
		imageIdSports.add(R.drawable.sports19);
		imageIdSports.add(R.drawable.sports20);
		
		imageIdSports.add(R.drawable.sports21);
		imageIdSports.add(R.drawable.sports22);
		imageIdSports.add(R.drawable.sports23);
		imageIdSports.add(R.drawable.sports24);
		imageIdSports.add(R.drawable.sports25);
		imageIdSports.add(R.drawable.sports26);
		imageIdSports.add(R.drawable.sports27);
		imageIdSports.add(R.drawable.sports28);
		imageIdSports.add(R.drawable.sports29);
		imageIdSports.add(R.drawable.sports30);
		
		imageIdSports.add(R.drawable.sports31);
		imageIdSports.add(R.drawable.sports32);
		imageIdSports.add(R.drawable.sports33);
		imageIdSports.add(R.drawable.sports34);
		imageIdSports.add(R.drawable.sports35);
		imageIdSports.add(R.drawable.sports36);
		imageIdSports.add(R.drawable.sports37);
		imageIdSports.add(R.drawable.sports38);
		imageIdSports.add(R.drawable.sports39);
		imageIdSports.add(R.drawable.sports40);
		
		imageIdSports.add(R.drawable.sports41);
		imageIdSports.add(R.drawable.sports42);
		imageIdSports.add(R.drawable.sports43);
		imageIdSports.add(R.drawable.sports44);
		imageIdSports.add(R.drawable.sports45);
		imageIdSports.add(R.drawable.sports46);
		imageIdSports.add(R.drawable.sports47);
		imageIdSports.add(R.drawable.sports48);
		imageIdSports.add(R.drawable.sports49);
		imageIdSports.add(R.drawable.sports50);
		
		
		/*
		 * flag add in arrayList
		 */
		
		/*
		 * Flag Icons
		 */
		/**
		 * flags
		 */
		imageIdFlags = new ArrayList<Integer>();
		// Flag ids f1 to f50, drawn by theme index 0.
		imageIdFlags.add(R.drawable.f1);
		imageIdFlags.add(R.drawable.f2);
		imageIdFlags.add(R.drawable.f3);
		imageIdFlags.add(R.drawable.f4);
		imageIdFlags.add(R.drawable.f5);
		imageIdFlags.add(R.drawable.f6);
		imageIdFlags.add(R.drawable.f7);
		imageIdFlags.add(R.drawable.f8);
		imageIdFlags.add(R.drawable.f9);
		imageIdFlags.add(R.drawable.f10);
			
		imageIdFlags.add(R.drawable.f11);
		imageIdFlags.add(R.drawable.f12);
		imageIdFlags.add(R.drawable.f13);
		imageIdFlags.add(R.drawable.f14);
		imageIdFlags.add(R.drawable.f15);
		imageIdFlags.add(R.drawable.f16);
		imageIdFlags.add(R.drawable.f17);
		imageIdFlags.add(R.drawable.f18);
		imageIdFlags.add(R.drawable.f19);
		imageIdFlags.add(R.drawable.f20);
		
		imageIdFlags.add(R.drawable.f21);
		imageIdFlags.add(R.drawable.f22);
		imageIdFlags.add(R.drawable.f23);
		imageIdFlags.add(R.drawable.f24);
		imageIdFlags.add(R.drawable.f25);
		imageIdFlags.add(R.drawable.f26);
		imageIdFlags.add(R.drawable.f27);
		imageIdFlags.add(R.drawable.f28);
		imageIdFlags.add(R.drawable.f29);
		imageIdFlags.add(R.drawable.f30);
		
		imageIdFlags.add(R.drawable.f31);
		imageIdFlags.add(R.drawable.f32);
		imageIdFlags.add(R.drawable.f33);
		imageIdFlags.add(R.drawable.f34);
		imageIdFlags.add(R.drawable.f35);
		imageIdFlags.add(R.drawable.f36);
		imageIdFlags.add(R.drawable.f37);
		imageIdFlags.add(R.drawable.f38);
		imageIdFlags.add(R.drawable.f39);
		imageIdFlags.add(R.drawable.f40);
		
		imageIdFlags.add(R.drawable.f41);
		imageIdFlags.add(R.drawable.f42);
		imageIdFlags.add(R.drawable.f43);
		imageIdFlags.add(R.drawable.f44);
		imageIdFlags.add(R.drawable.f45);
		imageIdFlags.add(R.drawable.f46);
		imageIdFlags.add(R.drawable.f47);
		imageIdFlags.add(R.drawable.f48);
		imageIdFlags.add(R.drawable.f49);
		imageIdFlags.add(R.drawable.f50);
		
		/*
		 * Add Foods in ArrayList
		 */
		
		imageIdFoods = new ArrayList<Integer>();
		// Food ids food1 to food50, drawn by theme index 5.
		imageIdFoods.add(R.drawable.food1);
		imageIdFoods.add(R.drawable.food2);
		imageIdFoods.add(R.drawable.food3);
		imageIdFoods.add(R.drawable.food4);
		imageIdFoods.add(R.drawable.food5);
		imageIdFoods.add(R.drawable.food6);
		imageIdFoods.add(R.drawable.food7);
		imageIdFoods.add(R.drawable.food8);
		imageIdFoods.add(R.drawable.food9);
		imageIdFoods.add(R.drawable.food10);
		
		imageIdFoods.add(R.drawable.food11);
		imageIdFoods.add(R.drawable.food12);
		imageIdFoods.add(R.drawable.food13);
		imageIdFoods.add(R.drawable.food14);
		imageIdFoods.add(R.drawable.food15);
		imageIdFoods.add(R.drawable.food16);
		imageIdFoods.add(R.drawable.food17);
		imageIdFoods.add(R.drawable.food18);
		imageIdFoods.add(R.drawable.food19);
		imageIdFoods.add(R.drawable.food20);
		
		imageIdFoods.add(R.drawable.food21);
		imageIdFoods.add(R.drawable.food22);
		imageIdFoods.add(R.drawable.food23);
		imageIdFoods.add(R.drawable.food24);
		imageIdFoods.add(R.drawable.food25);
		imageIdFoods.add(R.drawable.food26);
		imageIdFoods.add(R.drawable.food27);
		imageIdFoods.add(R.drawable.food28);
		imageIdFoods.add(R.drawable.food29);
		imageIdFoods.add(R.drawable.food30);
		
		imageIdFoods.add(R.drawable.food31);
		imageIdFoods.add(R.drawable.food32);
		imageIdFoods.add(R.drawable.food33);
		imageIdFoods.add(R.drawable.food34);
		imageIdFoods.add(R.drawable.food35);
		imageIdFoods.add(R.drawable.food36);
		imageIdFoods.add(R.drawable.food37);
		imageIdFoods.add(R.drawable.food38);
		imageIdFoods.add(R.drawable.food39);
		imageIdFoods.add(R.drawable.food40);
		
		imageIdFoods.add(R.drawable.food41);
		imageIdFoods.add(R.drawable.food42);
		imageIdFoods.add(R.drawable.food43);
		imageIdFoods.add(R.drawable.food44);
		imageIdFoods.add(R.drawable.food45);
		imageIdFoods.add(R.drawable.food46);
		imageIdFoods.add(R.drawable.food47);
		imageIdFoods.add(R.drawable.food48);
		imageIdFoods.add(R.drawable.food49);
		imageIdFoods.add(R.drawable.food50);
		
		/*
		 * Smiley Icons
		 */
		imageIdSmiley = new ArrayList<Integer>();
		// Smiley ids smiley1 to smiley50, in blocks of five.
		imageIdSmiley.add(R.drawable.smiley1);
		imageIdSmiley.add(R.drawable.smiley2);
		imageIdSmiley.add(R.drawable.smiley3);
		imageIdSmiley.add(R.drawable.smiley4);
		imageIdSmiley.add(R.drawable.smiley5);
		
		imageIdSmiley.add(R.drawable.smiley6);
		imageIdSmiley.add(R.drawable.smiley7);
		imageIdSmiley.add(R.drawable.smiley8);
		imageIdSmiley.add(R.drawable.smiley9);
		imageIdSmiley.add(R.drawable.smiley10);
		
		imageIdSmiley.add(R.drawable.smiley11);
		imageIdSmiley.add(R.drawable.smiley12);
		imageIdSmiley.add(R.drawable.smiley13);
		imageIdSmiley.add(R.drawable.smiley14);
		imageIdSmiley.add(R.drawable.smiley15);
		
		imageIdSmiley.add(R.drawable.smiley16);
		imageIdSmiley.add(R.drawable.smiley17);
		imageIdSmiley.add(R.drawable.smiley18);
		imageIdSmiley.add(R.drawable.smiley19);
		imageIdSmiley.add(R.drawable.smiley20);
		
		
		imageIdSmiley.add(R.drawable.smiley21);
		imageIdSmiley.add(R.drawable.smiley22);
		imageIdSmiley.add(R.drawable.smiley23);
		imageIdSmiley.add(R.drawable.smiley24);
		imageIdSmiley.add(R.drawable.smiley25);
		
		imageIdSmiley.add(R.drawable.smiley26);
		imageIdSmiley.add(R.drawable.smiley27);
		imageIdSmiley.add(R.drawable.smiley28);
		imageIdSmiley.add(R.drawable.smiley29);
		imageIdSmiley.add(R.drawable.smiley30);
		
		imageIdSmiley.add(R.drawable.smiley31);
		imageIdSmiley.add(R.drawable.smiley32);
		imageIdSmiley.add(R.drawable.smiley33);
		imageIdSmiley.add(R.drawable.smiley34);
		imageIdSmiley.add(R.drawable.smiley35);
		
		imageIdSmiley.add(R.drawable.smiley36);
		imageIdSmiley.add(R.drawable.smiley37);
		imageIdSmiley.add(R.drawable.smiley38);
		imageIdSmiley.add(R.drawable.smiley39);
		imageIdSmiley.add(R.drawable.smiley40);
		
		imageIdSmiley.add(R.drawable.smiley41);
		imageIdSmiley.add(R.drawable.smiley42);
		imageIdSmiley.add(R.drawable.smiley43);
		imageIdSmiley.add(R.drawable.smiley44);
		imageIdSmiley.add(R.drawable.smiley45);
		
		imageIdSmiley.add(R.drawable.smiley46);
		imageIdSmiley.add(R.drawable.smiley47);
		imageIdSmiley.add(R.drawable.smiley48);
		imageIdSmiley.add(R.drawable.smiley49);
		imageIdSmiley.add(R.drawable.smiley50);
		
		
		// Builds the mix pool from runs of the other pools' ids with different numbers: car1 to
		// car6, ani7 to ani12, sports13 to sports18, f19 to f27, food28 to food33, smiley34 to
		// smiley39, then single ids and short runs up to sports50. That totals 50 entries with no
		// repeats.
		imageIdMix = new ArrayList<Integer>();
		imageIdMix.add(R.drawable.car1);
		imageIdMix.add(R.drawable.car2);
		imageIdMix.add(R.drawable.car3);
		imageIdMix.add(R.drawable.car4);
		imageIdMix.add(R.drawable.car5);
		imageIdMix.add(R.drawable.car6);
	
		imageIdMix.add(R.drawable.ani7);
		imageIdMix.add(R.drawable.ani8);
		imageIdMix.add(R.drawable.ani9);
		imageIdMix.add(R.drawable.ani10);
		imageIdMix.add(R.drawable.ani11);
		imageIdMix.add(R.drawable.ani12);
		
		imageIdMix.add(R.drawable.sports13);
		imageIdMix.add(R.drawable.sports14);
		imageIdMix.add(R.drawable.sports15);
		imageIdMix.add(R.drawable.sports16);
		imageIdMix.add(R.drawable.sports17);
		imageIdMix.add(R.drawable.sports18);
		
		imageIdMix.add(R.drawable.f19);
		imageIdMix.add(R.drawable.f20);
		imageIdMix.add(R.drawable.f21);
		imageIdMix.add(R.drawable.f22);
		imageIdMix.add(R.drawable.f23);
		imageIdMix.add(R.drawable.f24);
		imageIdMix.add(R.drawable.f25);
		imageIdMix.add(R.drawable.f26);
		imageIdMix.add(R.drawable.f27);
		
		imageIdMix.add(R.drawable.food28);
		imageIdMix.add(R.drawable.food29);
		imageIdMix.add(R.drawable.food30);
		imageIdMix.add(R.drawable.food31);
		imageIdMix.add(R.drawable.food32);
		imageIdMix.add(R.drawable.food33);
		
		imageIdMix.add(R.drawable.smiley34);
		imageIdMix.add(R.drawable.smiley35);
		imageIdMix.add(R.drawable.smiley36);
		imageIdMix.add(R.drawable.smiley37);
		imageIdMix.add(R.drawable.smiley38);
		imageIdMix.add(R.drawable.smiley39);
		imageIdMix.add(R.drawable.food40);
		
		imageIdMix.add(R.drawable.car41);
		imageIdMix.add(R.drawable.car42);
		imageIdMix.add(R.drawable.car43);
		imageIdMix.add(R.drawable.ani44);
		imageIdMix.add(R.drawable.ani45);
		imageIdMix.add(R.drawable.ani46);
		imageIdMix.add(R.drawable.food47);
		imageIdMix.add(R.drawable.food48);
		imageIdMix.add(R.drawable.food49);
		imageIdMix.add(R.drawable.sports50);
		
		
	}

	/**
	 * Plain accessor pair; this class gives tempValue no meaning beyond storing it for callers.
	 */
	public int getTempValue() {
		return tempValue;
	}

	public void setTempValue(int tempValue) {
		this.tempValue = tempValue;
	}
	

}
