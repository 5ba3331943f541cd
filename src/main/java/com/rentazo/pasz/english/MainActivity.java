/*
 * Runs the app's single main screen, which holds a side navigation drawer and one fragment
 * container whose content is swapped by drawer choices. onCreate builds static card lists for
 * eight word categories, an alphabet list and a category list for the game, then restores the
 * category the user last opened from private preferences. Each drawer choice replaces the
 * container's fragment; the eight card categories also play a spoken category name from their own
 * SoundPool and save a key that onCreate reads on the next launch. The static lists and fragment
 * manager let the static openGame1 open the game screen for a chosen category without an activity
 * reference.
 */
package com.rentazo.pasz.english;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import fr.nicolaspomepuy.discreetapprate.AppRate;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

/**
 * Acts as the listener for its own NavigationView, so drawer taps arrive in
 * onNavigationItemSelected below.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    // Адаптер
    AdapterFonet fonetAdapter;
    /**
     * Letter entries for the alphabet screen, handed to FragmentFonet when the alphabet drawer
     * item is chosen.
     */
    ArrayList<Fonetica> alfabetAr;
    /**
     * Static so the static openGame1 can run transactions; onCreate reassigns it each time, so it
     * always points at the manager of the most recently created instance.
     */
    static FragmentManager myFragmentManager;
    /**
     * Tag given only to the fragment added on first creation; later replace calls add their
     * fragments without a tag.
     */
    static final String TAG_1 = "FRAGMENT_1";
    DrawerLayout drawer;
    FragmentCategoty fragmentCategory;
    TextView textView;
    FragmentActiv fragmentActiv;
    ImageView circle_menu;
    /**
     * Eight pools, each loaded with exactly one category-name sound in onCreate and chosen by
     * number in sayCategory.
     */
    private SoundPool mSoundPool;
    private SoundPool mSoundPool2;
    private SoundPool mSoundPool3;
    private SoundPool mSoundPool4;
    private SoundPool mSoundPool5;
    private SoundPool mSoundPool6;
    private SoundPool mSoundPool7;
    private SoundPool mSoundPool8;
    /**
     * Passed to play on every pool; each pool holds a single loaded sound, so all eight use this
     * same ID.
     */
    private int mSoundId = 1;
    /**
     * Receives the stream ID returned by the latest play call; each call overwrites it.
     */
    private int mStreamId;
    /**
     * Entries for the game's category picker; their order (animals, supernatural, fruit,
     * profession, furniture, transport, technic, color) matches the indices 0 to 7 that openGame1
     * switches on.
     */
    static ArrayList<Category> category;
    /**
     * Starting value matches none of the case labels in onCreate's switch, so without a saved key
     * the default branch opens animals.
     */
    String mCounter = "hghg";
    /**
     * Private preferences file named by APP_PREFERENCES; it holds only the last chosen category
     * key, under APP_PREFERENCES_COUNTER.
     */
    private SharedPreferences mSettings;
    public static final String APP_PREFERENCES = "mysettings";
    /**
     * Key under which saveCards stores and onCreate reads the category string.
     */
    public static final String APP_PREFERENCES_COUNTER = "counter";
    boolean hide = false;
    /**
     * Static card lists, rebuilt on every onCreate, shared with the static openGame1 and passed to
     * the fragments' init methods.
     */
    static ArrayList<Cards> animals;
    static ArrayList<Cards> supernatural;
    static ArrayList<Cards> fruts;
    static ArrayList<Cards> profession;
    static ArrayList<Cards> furnitures;
    static ArrayList<Cards> cars;
    static ArrayList<Cards> technika;
    static ArrayList<Cards> colors;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before any view is inflated, so it applies to
        // this activity's whole layout.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);

        // Отдельный пул на каждый звук названия категории
        mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        // Loading is asynchronous; the sound becomes playable only once the pool has decoded it,
        // and the returned ID is not kept because mSoundId is used instead.
        mSoundPool.load(this, R.raw.animal, 1);

        mSoundPool2 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool2.load(this, R.raw.fruit, 1);

        mSoundPool3 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool3.load(this, R.raw.profession, 1);

        mSoundPool4 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool4.load(this, R.raw.furniture, 1);

        mSoundPool5 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool5.load(this, R.raw.transport, 1);

        mSoundPool6 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool6.load(this, R.raw.technic, 1);

        mSoundPool7 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool7.load(this, R.raw.color, 1);

        mSoundPool8 = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
        mSoundPool8.load(this, R.raw.supernatural, 1);


        // Загружаем настройки из файла
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        // crashlytics
        Fabric.with(this, new Crashlytics());

        // The layout must be set before findViewById runs below, or the drawer, menu button and
        // navigation view lookups return null.
        setContentView(R.layout.activity_main);
        // Asks the rating library to count launches and show its prompt once the count it is
        // given, 2, is reached.
        AppRate.with(this).initialLaunchCount(2).checkAndShow();

        // Each card takes a drawable and three string resources; list order is the order passed to
        // FragmentActiv and GameFirstFragment.
        animals = new ArrayList<>();
        animals.add(new Cards(R.drawable.shark, R.string.shark, R.string.shark1, R.string.shark2));
        animals.add(new Cards(R.drawable.fox, R.string.fox, R.string.fox1, R.string.fox2));
        animals.add(new Cards(R.drawable.crab, R.string.crab, R.string.crab1, R.string.crab2));
        animals.add(new Cards(R.drawable.crocodile, R.string.crocodile, R.string.crocodile1, R.string.crocodile2));
        animals.add(new Cards(R.drawable.deer, R.string.deer, R.string.deer1, R.string.deer2));
        animals.add(new Cards(R.drawable.jellyfish, R.string.jellyfish, R.string.jellyfish1, R.string.jellyfish2));
        animals.add(new Cards(R.drawable.penguin, R.string.penguin, R.string.penguin1, R.string.penguin2));
        animals.add(new Cards(R.drawable.pig, R.string.pig, R.string.pig1, R.string.pig2));
        animals.add(new Cards(R.drawable.walrus, R.string.walrus, R.string.walrus1, R.string.walrus2));
        animals.add(new Cards(R.drawable.whale, R.string.whale, R.string.whale1, R.string.whale2));
        animals.add(new Cards(R.drawable.zebra, R.string.zebra, R.string.zebra1, R.string.zebra2));
        animals.add(new Cards(R.drawable.bat, R.string.bat, R.string.bat1, R.string.bat2));
        animals.add(new Cards(R.drawable.beaver, R.string.beaver, R.string.beaver1, R.string.beaver2));
        animals.add(new Cards(R.drawable.behemoth, R.string.behemoth, R.string.behemoth1, R.string.behemoth2));
        animals.add(new Cards(R.drawable.bird, R.string.bird, R.string.bird1, R.string.bird2));
        animals.add(new Cards(R.drawable.camel, R.string.camel, R.string.camel1, R.string.camel2));
        animals.add(new Cards(R.drawable.chicken, R.string.chicken, R.string.chicken1, R.string.chicken2));
        animals.add(new Cards(R.drawable.chipmunk, R.string.chipmunk, R.string.chipmunk1, R.string.chipmunk2));
        animals.add(new Cards(R.drawable.cow, R.string.cow, R.string.cow1, R.string.cow2));
        animals.add(new Cards(R.drawable.dog, R.string.dog, R.string.dog1, R.string.dog2));
        animals.add(new Cards(R.drawable.duck, R.string.duck, R.string.duck1, R.string.duck2));
        animals.add(new Cards(R.drawable.elephant, R.string.elephant, R.string.elephant1, R.string.elephant2));
        animals.add(new Cards(R.drawable.fish, R.string.fish, R.string.fish1, R.string.fish2));
        animals.add(new Cards(R.drawable.frog, R.string.frog, R.string.frog1, R.string.frog2));
        animals.add(new Cards(R.drawable.giraffe, R.string.giraffe, R.string.giraffe1, R.string.giraffe2));
        animals.add(new Cards(R.drawable.gorila, R.string.gorilla, R.string.gorilla1, R.string.gorilla2));
        animals.add(new Cards(R.drawable.heron, R.string.heron, R.string.heron1, R.string.heron2));
        animals.add(new Cards(R.drawable.kangaroo, R.string.kangaroo, R.string.kangaroo1, R.string.kangaroo2));
        animals.add(new Cards(R.drawable.lion, R.string.lion, R.string.lion1, R.string.lion2));
        animals.add(new Cards(R.drawable.mouse, R.string.mouse, R.string.mouse1, R.string.mouse2));
        animals.add(new Cards(R.drawable.octopus, R.string.octopus, R.string.octopus1, R.string.octopus2));
        animals.add(new Cards(R.drawable.owl, R.string.owl, R.string.owl1, R.string.owl2));
        animals.add(new Cards(R.drawable.peacock, R.string.peacock, R.string.peacock1, R.string.peacock2));
        animals.add(new Cards(R.drawable.rabbit, R.string.rabbit, R.string.rabbit1, R.string.rabbit2));
        animals.add(new Cards(R.drawable.raccoon, R.string.raccoon, R.string.raccoon1, R.string.raccoon2));
        animals.add(new Cards(R.drawable.rhino, R.string.rhino, R.string.rhino1, R.string.rhino2));
        animals.add(new Cards(R.drawable.snail, R.string.snail, R.string.snail1, R.string.snail2));
        animals.add(new Cards(R.drawable.tiger, R.string.tiger, R.string.tiger1, R.string.tiger2));
        animals.add(new Cards(R.drawable.turtle, R.string.turtle, R.string.turtle1, R.string.turtle2));
        animals.add(new Cards(R.drawable.cat, R.string.cat, R.string.cat1, R.string.cat2));

        // Four cards; this list is index 1 in openGame1 but number 8 in sayCategory.
        supernatural = new ArrayList<>();
        supernatural.add(new Cards(R.drawable.unicorn, R.string.unicorn, R.string.unicorn1, R.string.unicorn2));
        supernatural.add(new Cards(R.drawable.ic_bigfoot, R.string.bigfoot, R.string.bigfoot1, R.string.bigfoot2));
        supernatural.add(new Cards(R.drawable.ic_dinosaur, R.string.dinosaur, R.string.dinosaur1, R.string.dinosaur2));
        supernatural.add(new Cards(R.drawable.ic_easter_bunny, R.string.easter_bunny, R.string.easter_bunny1, R.string.easter_bunny2));

        // Despite its name this list mixes fruits and vegetables; its saved key is "fruts",
        // matching the case label in the restore switch.
        fruts = new ArrayList<>();
        fruts.add(new Cards(R.drawable.ic_apple, R.string.apple, R.string.apple1, R.string.apple2));
        fruts.add(new Cards(R.drawable.cherry, R.string.cherry, R.string.cherry1, R.string.cherry2));
        fruts.add(new Cards(R.drawable.watermelon, R.string.watermelon, R.string.watermelon1, R.string.watermelon2));
        fruts.add(new Cards(R.drawable.carrot, R.string.carrot, R.string.carrot1, R.string.carrot2));
        fruts.add(new Cards(R.drawable.cucumber, R.string.cucumber, R.string.cucumber1, R.string.cucumber2));
        fruts.add(new Cards(R.drawable.eggplant, R.string.eggplant, R.string.eggplant1, R.string.eggplant2));
        fruts.add(new Cards(R.drawable.onion, R.string.onion, R.string.onion1, R.string.onion2));
        fruts.add(new Cards(R.drawable.orange, R.string.orange, R.string.orange1, R.string.orange2));
        fruts.add(new Cards(R.drawable.pepper, R.string.pepper, R.string.pepper1, R.string.pepper2));
        fruts.add(new Cards(R.drawable.pineapple, R.string.pineapple, R.string.pineapple1, R.string.pineapple2));
        fruts.add(new Cards(R.drawable.strawberry, R.string.strawberry, R.string.strawberry1, R.string.strawberry2));

        profession = new ArrayList<>();
        profession.add(new Cards(R.drawable.ic_firefighter, R.string.firefighter, R.string.firefighter1, R.string.firefighter2));
        profession.add(new Cards(R.drawable.ic_teacher, R.string.teacher, R.string.teacher1, R.string.teacher2));
        profession.add(new Cards(R.drawable.ic_photographer, R.string.photographer, R.string.photographer1, R.string.photographer2));
        profession.add(new Cards(R.drawable.ic_singer, R.string.singer, R.string.singer1, R.string.singer2));
        profession.add(new Cards(R.drawable.ic_cook, R.string.cook, R.string.cook1, R.string.cook2));
        profession.add(new Cards(R.drawable.ic_musician, R.string.musician, R.string.musician1, R.string.musician2));
        profession.add(new Cards(R.drawable.ic_poliseoficer, R.string.police_officer, R.string.police_officer1, R.string.police_officer2));
        profession.add(new Cards(R.drawable.ic_doctor, R.string.doctor, R.string.doctor1, R.string.doctor2));
        profession.add(new Cards(R.drawable.ic_fisherman, R.string.fisherman, R.string.fisherman1, R.string.fisherman2));
        profession.add(new Cards(R.drawable.ic_rubber, R.string.rubber, R.string.rubber1, R.string.rubber2));
        profession.add(new Cards(R.drawable.ic_superherro, R.string.superhero, R.string.superhero1, R.string.superhero2));

        furnitures = new ArrayList<>();
        furnitures.add(new Cards(R.drawable.cabinet, R.string.cabinet, R.string.cabinet1, R.string.cabinet2));
        furnitures.add(new Cards(R.drawable.bed, R.string.bed, R.string.bed1, R.string.bed2));
        furnitures.add(new Cards(R.drawable.bookcase, R.string.bookcase, R.string.bookcase1, R.string.bookcase2));
        furnitures.add(new Cards(R.drawable.chair, R.string.chair, R.string.chair1, R.string.chair2));
        furnitures.add(new Cards(R.drawable.coffee_table, R.string.coffee_table, R.string.coffee_table1, R.string.coffee_table2));
        furnitures.add(new Cards(R.drawable.commode, R.string.commode, R.string.commode1, R.string.commode2));
        furnitures.add(new Cards(R.drawable.nightstand, R.string.nightstand, R.string.nightstand1, R.string.nightstand2));
        furnitures.add(new Cards(R.drawable.office_chair, R.string.office_chair, R.string.office_chair1, R.string.office_chair2));
        furnitures.add(new Cards(R.drawable.sofa, R.string.sofa, R.string.sofa1, R.string.sofa2));
        furnitures.add(new Cards(R.drawable.stool, R.string.stool, R.string.stool1, R.string.stool2));
        furnitures.add(new Cards(R.drawable.wardrobe, R.string.wardrobe, R.string.wardrobe1, R.string.wardrobe2));

        // Holds the transport cards; its saved key is "cars" and its sayCategory number is 5.
        cars = new ArrayList<>();
        cars.add(new Cards(R.drawable.bus, R.string.bus, R.string.bus1, R.string.bus2));
        cars.add(new Cards(R.drawable.car, R.string.car, R.string.car1, R.string.car2));
        cars.add(new Cards(R.drawable.evacuator, R.string.evacuator, R.string.evacuator1, R.string.evacuator2));
        cars.add(new Cards(R.drawable.fire_truck, R.string.fire_truck, R.string.fire_truck1, R.string.fire_truck2));
        cars.add(new Cards(R.drawable.tipper, R.string.tipper, R.string.tipper1, R.string.tipper2));
        cars.add(new Cards(R.drawable.tire, R.string.tire, R.string.tire1, R.string.tire2));
        cars.add(new Cards(R.drawable.trolleybus, R.string.trolleybus, R.string.trolleybus1, R.string.trolleybus2));
        cars.add(new Cards(R.drawable.truck, R.string.truck, R.string.truck1, R.string.truck2));
        cars.add(new Cards(R.drawable.truck_crane, R.string.truck_crane, R.string.truck_crane1, R.string.truck_crane2));
        cars.add(new Cards(R.drawable.ic_bike, R.string.bicycle, R.string.bicycle1, R.string.bicycle2));

        // Household appliance cards, saved under the key "technika" and spoken by pool 6.
        technika = new ArrayList<>();
        technika.add(new Cards(R.drawable.fan, R.string.fan, R.string.fan1, R.string.fan2));
        technika.add(new Cards(R.drawable.bread_maker, R.string.bread_maker, R.string.bread_maker1, R.string.bread_maker2));
        technika.add(new Cards(R.drawable.coffe_maker, R.string.coffe_maker, R.string.coffe_maker1, R.string.coffe_maker2));
        technika.add(new Cards(R.drawable.conditioner, R.string.conditioner, R.string.conditioner1, R.string.conditioner2));
        technika.add(new Cards(R.drawable.curling, R.string.curling, R.string.curling1, R.string.curling2));
        technika.add(new Cards(R.drawable.dishwasher, R.string.dishwasher, R.string.dishwasher1, R.string.dishwasher2));
        technika.add(new Cards(R.drawable.hairdryer, R.string.hairdryer, R.string.hairdryer1, R.string.hairdryer2));
        technika.add(new Cards(R.drawable.heater, R.string.heater, R.string.heater1, R.string.heater2));
        technika.add(new Cards(R.drawable.iron, R.string.iron, R.string.iron1, R.string.iron2));
        technika.add(new Cards(R.drawable.juicer, R.string.juicer, R.string.juicer1, R.string.juicer2));
        technika.add(new Cards(R.drawable.kettle, R.string.kettle, R.string.kettle1, R.string.kettle2));
        technika.add(new Cards(R.drawable.kitchen_hood, R.string.kitchen_hood, R.string.kitchen_hood1, R.string.kitchen_hood2));
        technika.add(new Cards(R.drawable.meat_grinder, R.string.meat_grinder, R.string.meat_grinder1, R.string.meat_grinder2));
        technika.add(new Cards(R.drawable.microwave, R.string.microwave, R.string.microwave1, R.string.microwave2));
        technika.add(new Cards(R.drawable.mixer, R.string.mixer, R.string.mixer1, R.string.mixer2));
        technika.add(new Cards(R.drawable.refrigerator, R.string.refrigerator, R.string.refrigerator1, R.string.refrigerator2));
        technika.add(new Cards(R.drawable.scales, R.string.scales, R.string.scales1, R.string.scales2));
        technika.add(new Cards(R.drawable.sewing_machine, R.string.sewing_machine, R.string.sewing_machine1, R.string.sewing_machine2));
        technika.add(new Cards(R.drawable.shaver, R.string.shaver, R.string.shaver1, R.string.shaver2));
        technika.add(new Cards(R.drawable.steamer, R.string.steamer, R.string.steamer1, R.string.steamer2));
        technika.add(new Cards(R.drawable.toaster, R.string.toaster, R.string.toaster1, R.string.toaster2));
        technika.add(new Cards(R.drawable.vacuum_cleaner, R.string.vacuum_cleaner, R.string.vacuum_cleaner1, R.string.vacuum_cleaner2));
        technika.add(new Cards(R.drawable.waffle_iron, R.string.waffle_iron, R.string.waffle_iron1, R.string.waffle_iron2));
        technika.add(new Cards(R.drawable.washer, R.string.washer, R.string.washer1, R.string.washer2));

        // The orange color uses orange0, orange01 and orange02 so its resources stay separate from
        // the fruit card's orange ones.
        colors = new ArrayList<>();
        colors.add(new Cards(R.drawable.ic_red, R.string.red, R.string.red1, R.string.red2));
        colors.add(new Cards(R.drawable.ic_blue, R.string.blue, R.string.blue1, R.string.blue2));
        colors.add(new Cards(R.drawable.ic_yellow, R.string.yellow, R.string.yellow1, R.string.yellow2));
        colors.add(new Cards(R.drawable.ic_orange, R.string.orange0, R.string.orange01, R.string.orange02));
        colors.add(new Cards(R.drawable.ic_purple, R.string.purple, R.string.purple1, R.string.purple2));
        colors.add(new Cards(R.drawable.ic_pink, R.string.pink, R.string.pink1, R.string.pink2));
        colors.add(new Cards(R.drawable.ic_green, R.string.green, R.string.green1, R.string.green2));

        // One entry per letter A to Z, each with a letter string, a drawable and a color resource,
        // in alphabetical order.
        alfabetAr = new ArrayList<>();
        alfabetAr.add(new Fonetica("A", R.drawable.ic_apple, R.color.colorRed));
        alfabetAr.add(new Fonetica("B", R.drawable.bed, R.color.colorDarkGreen));
        alfabetAr.add(new Fonetica("C", R.drawable.chicken, R.color.colorYellow));
        alfabetAr.add(new Fonetica("D", R.drawable.dog, R.color.colorBroun));
        alfabetAr.add(new Fonetica("E", R.drawable.evacuator, R.color.colorGray));
        alfabetAr.add(new Fonetica("F", R.drawable.fox, R.color.colorYellow));
        alfabetAr.add(new Fonetica("G", R.drawable.gorila, R.color.colorBlack));
        alfabetAr.add(new Fonetica("H", R.drawable.heron, R.color.colorGray));
        alfabetAr.add(new Fonetica("I", R.drawable.iron, R.color.colorGray));
        alfabetAr.add(new Fonetica("J", R.drawable.jellyfish, R.color.colorBlue));
        alfabetAr.add(new Fonetica("K", R.drawable.kangaroo, R.color.colorBroun));
        alfabetAr.add(new Fonetica("L", R.drawable.lion, R.color.colorOrange));
        alfabetAr.add(new Fonetica("M", R.drawable.mouse, R.color.colorBroun));
        alfabetAr.add(new Fonetica("N", R.drawable.ic_fisherman, R.color.colorGray));
        alfabetAr.add(new Fonetica("O", R.drawable.octopus, R.color.colorRed));
        alfabetAr.add(new Fonetica("P", R.drawable.peacock, R.color.colorLightGreen));
        alfabetAr.add(new Fonetica("Q", R.drawable.iron, R.color.colorRed));
        alfabetAr.add(new Fonetica("R", R.drawable.raccoon, R.color.colorBroun));
        alfabetAr.add(new Fonetica("S", R.drawable.shark, R.color.colorGray));
        alfabetAr.add(new Fonetica("T", R.drawable.tiger, R.color.colorYellow));
        alfabetAr.add(new Fonetica("U", R.drawable.iron, R.color.colorRed));
        alfabetAr.add(new Fonetica("V", R.drawable.vacuum_cleaner, R.color.colorOrange));
        alfabetAr.add(new Fonetica("W", R.drawable.whale, R.color.colorGray));
        alfabetAr.add(new Fonetica("X", R.drawable.iron, R.color.colorRed));
        alfabetAr.add(new Fonetica("Y", R.drawable.ic_yellow, R.color.colorYellow));
        alfabetAr.add(new Fonetica("Z", R.drawable.zebra, R.color.colorBlack));

        // game 1
        category = new ArrayList<>();
        // Every category shares the same red color resource; only the name and picture differ.
        category.add(new Category(R.string.animals, R.drawable.tiger, R.color.colorRed));
        category.add(new Category(R.string.supernatural_being ,R.drawable.unicorn, R.color.colorRed));
        category.add(new Category(R.string.fruit, R.drawable.ic_apple, R.color.colorRed));
        category.add(new Category(R.string.profession, R.drawable.ic_singer, R.color.colorRed));
        category.add(new Category(R.string.furniture, R.drawable.nightstand, R.color.colorRed));
        category.add(new Category(R.string.transportation, R.drawable.car, R.color.colorRed));
        category.add(new Category(R.string.technic, R.drawable.fan, R.color.colorRed));
        category.add(new Category(R.string.color, R.drawable.ic_green, R.color.colorRed));

        // Находим элемент
        drawer = findViewById(R.id.drawer_layout);
        // Forces the drawer shut at start, so the first screen shows the restored card category
        // rather than the menu.
        drawer.closeDrawer(Gravity.START);
        // Кнопка открытия меню
        circle_menu = findViewById(R.id.circle_menu);
        // The round menu button is the only on-screen way to open the drawer besides the back key
        // and the settings-driven opening in onResume.
        circle_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.START);
            }
        });

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Clearing the tint list draws the menu icons in their own colors instead of one tint.
        navigationView.setItemIconTintList(null);

        // Определения значения mCounter для определения активити при перезапуске
        if (mSettings.contains(APP_PREFERENCES_COUNTER)) {
            // Получаем категорию из настроек
            mCounter = mSettings.getString(APP_PREFERENCES_COUNTER, "");
        }

        // Taken before the switch so both the first-launch transaction below and later static
        // calls in openGame1 use this activity's manager.
        myFragmentManager = getSupportFragmentManager();
        // Keys compared here must match the strings passed to saveCards, character for character;
        // for example a saved "cars" selects the cars list, while "" or an unknown key falls to
        // default.
        switch (mCounter) {
            case "animals" :
                fragmentActiv = FragmentActiv.init(animals);
                break;
            case "supernatural" :
                fragmentActiv = FragmentActiv.init(supernatural);
                break;
            case "fruts" :
                fragmentActiv = FragmentActiv.init(fruts);
                break;
            case "profession" :
                fragmentActiv = FragmentActiv.init(profession);
                break;
            case "furnitures" :
                fragmentActiv = FragmentActiv.init(furnitures);
                break;
            case "cars" :
                fragmentActiv = FragmentActiv.init(cars);
                break;
            case "technika" :
                fragmentActiv = FragmentActiv.init(technika);
                break;
            case "colors" :
                fragmentActiv = FragmentActiv.init(colors);
                break;
            // Covers first launch, where mCounter still holds its starting value, and any key that
            // no case lists.
            default:
                fragmentActiv = FragmentActiv.init(animals);
        }
        // After a rotation or process restore the fragment manager restores the previous fragment
        // itself, so adding again would stack a second copy; in that case the fragmentActiv built
        // above goes unused.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
            // Uses add rather than replace because the container is empty on first creation.
            fragmentTransaction.add(R.id.container, fragmentActiv, TAG_1);
            fragmentTransaction.commit();
        }
    }


    /**
     * Each branch replaces the container's fragment; the eight card categories also speak their
     * name and store a key so the next launch reopens them, while alphabet, game and apps screens
     * are not saved.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Order per category is: replace the fragment, play its name, then persist its key; the
        // persisted key is the one the onCreate switch reads back.
        if (id == R.id.nav_animals) {

            FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, FragmentActiv.init(animals));
            fragmentTransaction.commit();
            // sayCategory numbers differ from openGame1 indices: here animals is 1, fruit 2,
            // profession 3, furniture 4, transport 5, technic 6, color 7 and supernatural 8.
            sayCategory(1);
            saveCards("animals");

        } else if (id == R.id.nav_fruts) {
            FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, FragmentActiv.init(fruts));
            fragmentTransaction.commit();
            sayCategory(2);
            saveCards("fruts");

        } else if (id == R.id.nav_proff) {
            FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, FragmentActiv.init(profession));
            fragmentTransaction.commit();
            sayCategory(3);
            saveCards("profession");
        } else if (id == R.id.nav_furniture) {
            FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, FragmentActiv.init(furnitures));
            fragmentTransaction.commit();
            sayCategory(4);
            saveCards("furnitures");
        } else if (id == R.id.nav_cars) {
            FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, FragmentActiv.init(cars));
            fragmentTransaction.commit();
            sayCategory(5);
            saveCards("cars");
        } else if (id == R.id.nav_tehnika) {
            FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, FragmentActiv.init(technika));
            fragmentTransaction.commit();
            sayCategory(6);
            saveCards("technika");
        } else if (id == R.id.nav_colors) {
            FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, FragmentActiv.init(colors));
            fragmentTransaction.commit();
            sayCategory(7);
            saveCards("colors");
        } else if (id == R.id.nav_alphabet) {
            // The alphabet screen plays no sound and saves nothing, so a relaunch still opens the
            // last card category.
            FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, FragmentFonet.init(alfabetAr));
            fragmentTransaction.commit();
        } else if (id == R.id.nav_game1) {
            // Opens the category picker for the game; picking a category there reaches the static
            // openGame1 with an index 0 to 7.
            FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, FragmentCategoty.init(category));
            fragmentTransaction.commit();
        } else if (id == R.id.nav_supernatural) {
            FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, FragmentActiv.init(supernatural));
            fragmentTransaction.commit();
            sayCategory(8);
            saveCards("supernatural");
        } else if (id == R.id.nav_apps) {
            FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
            // A new AppsFragment is created on each selection rather than reused.
            fragmentTransaction.replace(R.id.container, new AppsFragment());
            fragmentTransaction.commit();
        } else if (id == R.id.nav_settings) {
            // Settings open as a separate activity; when it returns, onResume reads the "menu"
            // preference and may open the drawer.
            Intent intent = new Intent(this, MyPreferenceActivity.class);
            startActivity(intent);
        }

        // Closing happens after every choice, including settings, so the drawer is shut when the
        // user comes back.
        drawer.closeDrawer(Gravity.START);
        // Returning true marks the tapped item as the selected one in the navigation view.
        return true;
    }

    /**
     * Back never calls the superclass here, so it does not finish the activity; it only toggles
     * the drawer between open and closed.
     */
    @Override
    public void onBackPressed(){
         if (drawer.isDrawerOpen(Gravity.START)) {
             drawer.closeDrawer(Gravity.START);
         } else {
             drawer.openDrawer(Gravity.START);
         }

    }

    /**
     * Runs on every return to the screen, including after the settings activity closes, so a
     * changed "menu" value takes effect at once.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Reads the app's default preferences file, which is distinct from the "mysettings" file
        // used for the saved category.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing "menu" key counts as false, leaving the drawer as it was.
        boolean keyMenu = prefs.getBoolean("menu", false);
        if (keyMenu) {
           drawer.openDrawer(Gravity.START);
        }
    }

    // The category sounds are loaded anew by each creation, so each one releases its own.
    @Override
    protected void onDestroy() {
        // Covers all eight pools; each was created in onCreate, so none is null by the time the
        // activity is destroyed.
        for (SoundPool pool : new SoundPool[]{mSoundPool, mSoundPool2, mSoundPool3, mSoundPool4, mSoundPool5, mSoundPool6,
                mSoundPool7, mSoundPool8}) {
            // After release a pool cannot play, so nothing may call sayCategory once this has run.
            pool.release();
        }
        // The superclass call comes after releasing the pools, so the sounds are freed before the
        // activity finishes tearing down.
        super.onDestroy();
    }

    /**
     * Stores the category key that onCreate's switch reads on the next creation; callers pass
     * exactly the strings listed in that switch.
     */
    public void saveCards(String myCards) {
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putString(APP_PREFERENCES_COUNTER, myCards);
        // apply writes to disk in the background and updates the in-memory copy at once, so the UI
        // thread is not blocked on the write.
        editor.apply();

    }

    /**
     * Static so the game's category screen can call it without holding this activity; it depends
     * on onCreate having already set myFragmentManager and filled the static lists.
     */
    public static void openGame1(int category) {
        ArrayList<Cards> myCat = null;
        // Index follows the order of the category list built in onCreate; for example index 5 is
        // transportation and selects cars.
        switch (category) {
            case 0 :
                myCat = animals;
                break;
            case 1 :
                myCat = supernatural;
                break;
            case 2 :
                myCat = fruts;
                break;
            case 3 :
                myCat = profession;
                break;
            case 4 :
                myCat = furnitures;
                break;
            case 5 :
                myCat = cars;
                break;
            case 6 :
                myCat = technika;
                break;
            case 7 :
                myCat = colors;
                break;
        }

        // Replaces whatever fills the container, the category picker included, with the game
        // screen for the chosen list.
        FragmentTransaction fragmentTransaction = myFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, GameFirstFragment.init(myCat));
        fragmentTransaction.commit();
    }

    /**
     * Plays the spoken name for a category number from 1 to 8 at a level matching the current
     * media volume; any other number plays nothing.
     */
    public void sayCategory(int category) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Scales the media stream's current level into the 0 to 1 range play expects; for example
        // a current level of 9 out of a maximum of 15 gives 0.6 for both channels.
        float leftVolume = curVolume / maxVolume;
        float rightVolume = curVolume / maxVolume;
        // Priority 1, no loop (0) and rate 1.0 play each name once at normal speed.
        int priority = 1;
        int no_loop = 0;
        float normal_playback_rate = 1f;

        // Each number picks its own pool, and every pool plays the same mSoundId because each
        // holds one sound.
        switch (category) {
            case 1 :
                // Number 1 plays the animals name; numbers follow the order the drawer handler
                // passes, not the order of the category list.
                mStreamId = mSoundPool.play(mSoundId, leftVolume, rightVolume,
                        priority, no_loop, normal_playback_rate);
                break;
            case 2 :
                mStreamId = mSoundPool2.play(mSoundId, leftVolume, rightVolume,
                            priority, no_loop, normal_playback_rate);
                break;
            case 3 :
                mStreamId = mSoundPool3.play(mSoundId, leftVolume, rightVolume,
                        priority, no_loop, normal_playback_rate);
                break;
            case 4 :
                mStreamId = mSoundPool4.play(mSoundId, leftVolume, rightVolume,
                        priority, no_loop, normal_playback_rate);
                break;
            case 5 :
                mStreamId = mSoundPool5.play(mSoundId, leftVolume, rightVolume,
                        priority, no_loop, normal_playback_rate);
                break;
            case 6 :
                mStreamId = mSoundPool6.play(mSoundId, leftVolume, rightVolume,
                        priority, no_loop, normal_playback_rate);
                break;
            case 7 :
                mStreamId = mSoundPool7.play(mSoundId, leftVolume, rightVolume,
                        priority, no_loop, normal_playback_rate);
                break;
            // Number 8 is supernatural, the last of the drawer's categories to be checked.
            case 8 :
                mStreamId = mSoundPool8.play(mSoundId, leftVolume, rightVolume,
                        priority, no_loop, normal_playback_rate);
                break;
        }
    }
}
