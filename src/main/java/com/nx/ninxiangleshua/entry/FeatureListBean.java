/*
 * Holds feature settings as plain mutable objects in a tree: a root object keeps nine section
 * objects, and each section carries three strings named code, name and value. Each section also
 * declares an inner Data type, and most declare further helper types for its richer payload. No
 * section field refers to its own Data, so a section and a Data object are created, filled and
 * read on their own. Every nested class is a non-static inner class, so each instance needs an
 * instance of its enclosing class, as in bean.new AdConfig() and then adConfig.new Data(). All
 * fields are public, and no accessor checks, defaults or copies anything, so whoever holds a
 * reference shares the same state.
 */
package com.nx.ninxiangleshua.entry;

import java.util.List;

/**
 * Root of the tree. It declares no constructor, so the default one leaves all nine section
 * references null. Nothing here creates a section on first read, so calling getAdConfig() or any
 * sibling before a setter or a direct field write has run returns null. Each section instance must
 * be made from an existing FeatureListBean, for example bean.new VipPopup(), and it keeps a hidden
 * reference to the bean it was made from for as long as it lives.
 */
public class FeatureListBean {

    /**
     * The nine section fields are public, so writing bean.adConfig directly has the same effect as
     * calling setAdConfig. Neither path checks the value, and null is accepted and later handed
     * back by the getter.
     */
    public AdConfig adConfig;
    public CashConfig cashConfig;
    public HomePage homePage;
    public LaunchConfig launchConfig;
    public ReturnAmount returnAmount;
    public VideoPlayConfig videoPlayConfig;
    public VideoSearch videoSearch;
    public VipPageGuide vipPageGuide;
    public VipPopup vipPopup;

    /**
     * Ad section. Its fields are the usual three strings. Its inner Data class and the placement
     * classes declared beside it hold the detailed ad settings, but AdConfig itself holds no
     * reference to any of them. Each of these inner types can only be created from an AdConfig
     * instance, as in adConfig.new ExitCancel(), so code building placements needs an AdConfig
     * first.
     */
    public class AdConfig {

        /**
         * Each of the nine section types has the same three string fields, but they are separate
         * classes. So an AdConfig cannot be stored in the cashConfig field even though the fields
         * match one for one, and copying between sections means copying each string.
         */
        public String code;
        public String name;
        /**
         * Kept as a raw string. Nothing here turns it into a Data object or checks its content, so
         * null, an empty string or any other text is stored and returned unchanged.
         */
        public String value;

        /**
         * These accessors do nothing but read or write their one field. Because the fields are
         * also public, a check added to a setter later would not cover code that writes
         * adConfig.value directly.
         */
        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Groups one settings object per ad placement, and every reference starts out null. Some
         * placements share a type: videoCash, videoShow, shortVideoCash, homePageCash and
         * recordClick are all CommonFullScreenAd, so a field added to that class shows up in all
         * five. The two list fields hold CommonCacheAd elements instead of a single object.
         */
        public class Data {

            public ExitCancel exitCancel;//"退出圈外取消广告类型"
            public StayAd stayAd;//"开机热启动广告类型"
            public CommonFullScreenAd videoCash;//"视频播放页文案广告类型"
            public Viedeo viedeo;//"视频播放页间隔广告类型"
            public Videoreturn videoreturn;//"视频返回全屏广告类型"
            public SleepAd sleepAd;//"进入后台广告类型"
            public StartAd startAd;//"前台点击广告类型"
            public MoneyPageIcon moneyPageIcon;//"小说/福利转圈转屏"
            /**
             * tabMoney, tabVideo, tabRecommend and tabHome each use their own class. The first
             * three carry adname but TabHome does not, so code that walks over the four tabs
             * cannot read a name from tabHome.
             */
            public TabMoney tabMoney;//"TabMoney转圈转屏"
            public TabVideo tabVideo;//"TabVideo转圈转屏"
            public TabRecommend tabRecommend;//"TabRecommend转圈转屏"
            public TabHome tabHome;//"TabHome转圈转屏"
            /**
             * videoShow, shortVideoCash, homePageCash and recordClick reuse CommonFullScreenAd, as
             * videoCash does. If one instance is set into several of these fields, a change made
             * through any of them is seen through all of them, because only the reference is
             * stored.
             */
            public CommonFullScreenAd videoShow;//"视频播放页全屏广告类型"
            public CommonFullScreenAd shortVideoCash;//"小视频详情页红包广告类型"
            public CommonFullScreenAd homePageCash;//"首页小说转比例"
            public CommonFullScreenAd recordClick;//"记录页转屏广告类型"
            /**
             * PauseAd has only three fields, so code that reads probability or overtime from the
             * other placements has nothing of that kind to read here.
             */
            public PauseAd pauseAd;//"暂停广告类型"
            public UnlockPopClose unlockPopClose;//"解锁弹窗插屏关闭广告类型"
            /**
             * Holds a list of CommonCacheAd, not a single object. It starts as null rather than as
             * an empty list, so a reader must tell null apart from zero entries before calling
             * size() or iterating.
             */
            public List<CommonCacheAd> rewardVideoAd;
            /**
             * Follows the same rules as rewardVideoAd. Entries keep whatever order the list was
             * built in, and nothing here sorts them, removes duplicates or rejects null elements.
             */
            public List<CommonCacheAd> splashAd;
            public HomePageTag homePageTag;//"首页-标签右滑广告类型"
            public HomePageBrowse homePageBrowse;//"首页-浏览停留广告类型"

            /**
             * Each getter in Data returns the stored reference as it is. A placement that was
             * never set comes back as null, and the caller must check for that before reading its
             * fields.
             */
            public ExitCancel getExitCancel() {
                return exitCancel;
            }

            public HomePageBrowse getHomePageBrowse() {
                return homePageBrowse;
            }

            public CommonFullScreenAd getHomePageCash() {
                return homePageCash;
            }

            public HomePageTag getHomePageTag() {
                return homePageTag;
            }

            public MoneyPageIcon getMoneyPageIcon() {
                return moneyPageIcon;
            }

            public PauseAd getPauseAd() {
                return pauseAd;
            }

            public CommonFullScreenAd getRecordClick() {
                return recordClick;
            }

            /**
             * Returns the live list, not a copy. Adding to or removing from the result changes the
             * list this Data holds, and so does any other holder of the same list.
             */
            public List<CommonCacheAd> getRewardVideoAd() {
                return rewardVideoAd;
            }

            public CommonFullScreenAd getShortVideoCash() {
                return shortVideoCash;
            }

            public SleepAd getSleepAd() {
                return sleepAd;
            }

            public List<CommonCacheAd> getSplashAd() {
                return splashAd;
            }

            public StartAd getStartAd() {
                return startAd;
            }

            public StayAd getStayAd() {
                return stayAd;
            }

            public TabHome getTabHome() {
                return tabHome;
            }

            public TabMoney getTabMoney() {
                return tabMoney;
            }

            public TabRecommend getTabRecommend() {
                return tabRecommend;
            }

            public TabVideo getTabVideo() {
                return tabVideo;
            }

            public UnlockPopClose getUnlockPopClose() {
                return unlockPopClose;
            }

            public CommonFullScreenAd getVideoCash() {
                return videoCash;
            }

            public CommonFullScreenAd getVideoShow() {
                return videoShow;
            }

            public Videoreturn getVideoreturn() {
                return videoreturn;
            }

            public Viedeo getViedeo() {
                return viedeo;
            }

            /**
             * Each setter replaces the reference without checking it. Passing null clears that
             * placement, and the object that was replaced is left as it was.
             */
            public void setExitCancel(ExitCancel exitCancel) {
                this.exitCancel = exitCancel;
            }

            public void setHomePageBrowse(HomePageBrowse homePageBrowse) {
                this.homePageBrowse = homePageBrowse;
            }

            public void setHomePageCash(CommonFullScreenAd homePageCash) {
                this.homePageCash = homePageCash;
            }

            public void setHomePageTag(HomePageTag homePageTag) {
                this.homePageTag = homePageTag;
            }

            public void setMoneyPageIcon(MoneyPageIcon moneyPageIcon) {
                this.moneyPageIcon = moneyPageIcon;
            }

            public void setPauseAd(PauseAd pauseAd) {
                this.pauseAd = pauseAd;
            }

            public void setRecordClick(CommonFullScreenAd recordClick) {
                this.recordClick = recordClick;
            }

            /**
             * Stores the caller's own list. If it was made by Collections.emptyList(), a later
             * add() on the result of getRewardVideoAd() throws UnsupportedOperationException. A
             * change the caller makes to its list afterwards is also visible here.
             */
            public void setRewardVideoAd(List<CommonCacheAd> rewardVideoAd) {
                this.rewardVideoAd = rewardVideoAd;
            }

            public void setShortVideoCash(CommonFullScreenAd shortVideoCash) {
                this.shortVideoCash = shortVideoCash;
            }

            public void setSleepAd(SleepAd sleepAd) {
                this.sleepAd = sleepAd;
            }

            public void setSplashAd(List<CommonCacheAd> splashAd) {
                this.splashAd = splashAd;
            }

            public void setStartAd(StartAd startAd) {
                this.startAd = startAd;
            }

            public void setStayAd(StayAd stayAd) {
                this.stayAd = stayAd;
            }

            public void setTabHome(TabHome tabHome) {
                this.tabHome = tabHome;
            }

            public void setTabMoney(TabMoney tabMoney) {
                this.tabMoney = tabMoney;
            }

            public void setTabRecommend(TabRecommend tabRecommend) {
                this.tabRecommend = tabRecommend;
            }

            public void setTabVideo(TabVideo tabVideo) {
                this.tabVideo = tabVideo;
            }

            public void setUnlockPopClose(UnlockPopClose unlockPopClose) {
                this.unlockPopClose = unlockPopClose;
            }

            public void setVideoCash(CommonFullScreenAd videoCash) {
                this.videoCash = videoCash;
            }

            public void setVideoShow(CommonFullScreenAd videoShow) {
                this.videoShow = videoShow;
            }

            public void setVideoreturn(Videoreturn videoreturn) {
                this.videoreturn = videoreturn;
            }

            public void setViedeo(Viedeo viedeo) {
                this.viedeo = viedeo;
            }
        }
        /**
         * Placement with five fields and no adname. adid is text, and the other four are ints that
         * start at 0. No range is enforced on them, so setOvertime(Integer.MAX_VALUE) or
         * setAdvancenumber(-1) is stored exactly as given.
         */
        public class ExitCancel {

            public String adid;
            public int adtype;
            public int advancenumber;
            public int overtime;
            /**
             * Has no bounds. setProbability(150) and setProbability(-5) both store their argument
             * unchanged, so any clamping or percentage handling has to happen in the code that
             * reads it.
             */
            public int probability;

            public String getAdid() {
                return adid;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }
        /**
         * Has the same six fields as CommonFullScreenAd but is a distinct class, so one cannot be
         * assigned where the other is expected. Moving settings between them means copying each of
         * adid, adname, adtype, advancenumber, overtime and probability.
         */
        public class Videoreturn {

            public String adid;
            public String adname;
            public int adtype;
            public int advancenumber;
            public int overtime;
            public int probability;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }
        /**
         * Has the same five fields as ExitCancel and TabHome and lacks adname. The class is
         * referred to by this exact name in the Data field and in its accessors, so renaming it
         * touches all three places.
         */
        public class Viedeo {

            public String adid;
            public int adtype;
            public int advancenumber;
            public int overtime;
            public int probability;

            public String getAdid() {
                return adid;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }
        /**
         * The one shared placement type: videoCash, videoShow, shortVideoCash, homePageCash and
         * recordClick in Data are all declared with it. Adding, removing or retyping a field here
         * changes all five placements at once. Each still holds its own instance unless the same
         * object is set into several of them.
         */
        public class CommonFullScreenAd {

            public String adid;
            public String adname;
            public int adtype;
            /**
             * Here advancenumber is an int that starts at 0. StayAd, SleepAd and StartAd declare a
             * field of the same name as a String, so the two cannot be assigned to each other
             * without conversion.
             */
            public int advancenumber;
            public int overtime;
            public int probability;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }
        /**
         * Has the same six fields as CommonFullScreenAd but a separate class, so it has to be
         * filled on its own. It gets no defaults beyond the language ones: null for the strings
         * and 0 for the ints.
         */
        public class HomePageBrowse {

            public String adid;
            public String adname;
            public int adtype;
            public int advancenumber;
            public int overtime;
            public int probability;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

        }
        /**
         * Same shape as HomePageBrowse and filled the same way. The two are kept apart by type, so
         * a HomePageBrowse cannot be set into the homePageTag field.
         */
        public class HomePageTag {

            public String adid;
            public String adname;
            public int adtype;
            public int advancenumber;
            public int overtime;
            public int probability;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }
        /**
         * Element type of the rewardVideoAd and splashAd lists. To the usual six fields it adds
         * number and times, both Strings, so any arithmetic on them needs parsing by the reader.
         * Integer.parseInt("3") gives 3, while parsing null or "3x" throws NumberFormatException.
         */
        public class CommonCacheAd {

            public String adid;
            public String adname;
            public int adtype;
            public int advancenumber;
            /**
             * Stored as given with no digit check. An entry whose number was never set returns
             * null, not "0".
             */
            public String number;
            public int overtime;
            public int probability;
            /**
             * Like number, this is a String with no format rule. Comparing two values as text
             * orders them by character, so "10" sorts before "9".
             */
            public String times;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public String getNumber() {
                return number;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public String getTimes() {
                return times;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

            public void setTimes(String times) {
                this.times = times;
            }
        }
        /**
         * StayAd, SleepAd and StartAd declare the same ten fields in the same order, yet each is
         * its own class and cannot stand in for the others in Data. Compared with the simpler
         * placements they add continuousAd, remaintime, selected and waittime.
         */
        public class StayAd {

            public String adid;
            public String adname;
            public int adtype;
            /**
             * A String here, whereas ExitCancel, CommonFullScreenAd and the tab classes use an int
             * of the same name. Moving a value across takes String.valueOf(3) in one direction and
             * Integer.parseInt("3") in the other, and the latter throws NumberFormatException on
             * text that is not a number.
             */
            public String advancenumber;
            /**
             * Booleans start as false. An instance built without setContinuousAd or setSelected
             * therefore reports false from isContinuousAd() and isSelected().
             */
            public boolean continuousAd;
            public int overtime;
            public int probability;
            /**
             * remaintime and waittime are separate ints that both start at 0. Nothing links them,
             * so remaintime may be set larger or smaller than waittime and both values are kept.
             */
            public int remaintime;
            public boolean selected;
            public int waittime;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public String getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public int getRemaintime() {
                return remaintime;
            }

            public int getWaittime() {
                return waittime;
            }

            /**
             * Boolean properties are read through is-prefixed methods and all other types through
             * get, following the JavaBeans naming rule. Any code that finds accessors by name has
             * to expect that split.
             */
            public boolean isContinuousAd() {
                return continuousAd;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(String advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setContinuousAd(boolean continuousAd) {
                this.continuousAd = continuousAd;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

            public void setRemaintime(int remaintime) {
                this.remaintime = remaintime;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setWaittime(int waittime) {
                this.waittime = waittime;
            }

        }
        /**
         * Same ten fields and accessors as StayAd and StartAd. Because it is a separate class, a
         * change to one of the three must be repeated in the other two by hand.
         */
        public class SleepAd {

            public String adid;
            public String adname;
            public int adtype;
            public String advancenumber;
            public boolean continuousAd;
            public int overtime;
            public int probability;
            public int remaintime;
            public boolean selected;
            public int waittime;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public String getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public int getRemaintime() {
                return remaintime;
            }

            public int getWaittime() {
                return waittime;
            }

            public boolean isContinuousAd() {
                return continuousAd;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(String advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setContinuousAd(boolean continuousAd) {
                this.continuousAd = continuousAd;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

            public void setRemaintime(int remaintime) {
                this.remaintime = remaintime;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setWaittime(int waittime) {
                this.waittime = waittime;
            }
        }
        /**
         * Third copy of the ten-field layout, held by Data.startAd. Its advancenumber is a String
         * as in StayAd and SleepAd, and its booleans start as false.
         */
        public class StartAd {

            public String adid;
            public String adname;
            public int adtype;
            public String advancenumber;
            public boolean continuousAd;
            public int overtime;
            public int probability;
            public int remaintime;
            public boolean selected;
            public int waittime;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public String getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public int getRemaintime() {
                return remaintime;
            }

            public int getWaittime() {
                return waittime;
            }

            public boolean isContinuousAd() {
                return continuousAd;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(String advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setContinuousAd(boolean continuousAd) {
                this.continuousAd = continuousAd;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

            public void setRemaintime(int remaintime) {
                this.remaintime = remaintime;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setWaittime(int waittime) {
                this.waittime = waittime;
            }
        }
        /**
         * The smallest placement: adid, adname and adtype only. It has no probability, overtime or
         * advancenumber, so generic code that reads those fields from every placement must leave
         * this one out.
         */
        public class PauseAd {

            public String adid;
            public String adname;
            public int adtype;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }
        }
        /**
         * Six-field placement laid out like CommonFullScreenAd but typed separately for
         * Data.moneyPageIcon. Its ints start at 0 and its strings at null.
         */
        public class MoneyPageIcon {

            public String adid;
            public String adname;
            public int adtype;
            public int advancenumber;
            public int overtime;
            public int probability;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }
        /**
         * Same six fields as TabVideo and TabRecommend, each in its own class, so a tab's settings
         * cannot be moved to another tab by assigning the object.
         */
        public class TabMoney {

            public String adid;
            public String adname;
            public int adtype;
            public int advancenumber;
            public int overtime;
            public int probability;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }
        /**
         * Six-field placement used only by Data.tabVideo. Its values are stored without checks, as
         * in its sibling tab classes.
         */
        public class TabVideo {

            public String adid;
            public String adname;
            public int adtype;
            public int advancenumber;
            public int overtime;
            public int probability;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }
        /**
         * Six-field placement used by Data.tabRecommend, with the same defaults as the other tab
         * classes: null strings and zero ints.
         */
        public class TabRecommend {

            public String adid;
            public String adname;
            public int adtype;
            public int advancenumber;
            public int overtime;
            public int probability;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }

        }
        /**
         * The one tab class without adname, matching ExitCancel and Viedeo. A reader that expects
         * a name on every tab gets nothing to call here.
         */
        public class TabHome {

            public String adid;
            public int adtype;
            public int advancenumber;
            public int overtime;
            public int probability;

            public String getAdid() {
                return adid;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }
        /**
         * Six-field placement held by Data.unlockPopClose. It differs from CommonFullScreenAd only
         * by being its own class.
         */
        public class UnlockPopClose {

            public String adid;
            public String adname;
            public int adtype;
            public int advancenumber;
            public int overtime;
            public int probability;

            public String getAdid() {
                return adid;
            }

            public String getAdname() {
                return adname;
            }

            public int getAdtype() {
                return adtype;
            }

            public int getAdvancenumber() {
                return advancenumber;
            }

            public int getOvertime() {
                return overtime;
            }

            public int getProbability() {
                return probability;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public void setAdname(String adname) {
                this.adname = adname;
            }

            public void setAdtype(int adtype) {
                this.adtype = adtype;
            }

            public void setAdvancenumber(int advancenumber) {
                this.advancenumber = advancenumber;
            }

            public void setOvertime(int overtime) {
                this.overtime = overtime;
            }

            public void setProbability(int probability) {
                this.probability = probability;
            }
        }
    }
    /**
     * Payment section with the usual three strings. Its Data holds two boolean switches, a list of
     * rule strings and one link string.
     */
    public class CashConfig {

        public String code;
        public String name;
        public String value;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Must be created from a CashConfig, as in cashConfig.new Data(). Both switches start as
         * false, and cashRule and incomeLinks start as null.
         */
        public class Data {

            public boolean alipaySwitch;
            /**
             * Stored by reference and null until set. An empty list and null are different states
             * here, and the getter hands back the same list object it was given.
             */
            public List<String> cashRule;
            public String incomeLinks;
            public boolean WeChatPaySwitch;

            public List<String> getCashRule() {
                return cashRule;
            }

            public String getIncomeLinks() {
                return incomeLinks;
            }

            public boolean isAlipaySwitch() {
                return alipaySwitch;
            }

            /**
             * Reads the capitalised field WeChatPaySwitch. The getter name follows the is-prefix
             * rule for booleans, not the field's spelling.
             */
            public boolean isWeChatPaySwitch() {
                return WeChatPaySwitch;
            }

            public void setAlipaySwitch(boolean alipaySwitch) {
                this.alipaySwitch = alipaySwitch;
            }

            public void setCashRule(List<String> cashRule) {
                this.cashRule = cashRule;
            }

            public void setIncomeLinks(String incomeLinks) {
                this.incomeLinks = incomeLinks;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, so the
             * assignment without this. reaches the field. If the parameter is ever given the
             * field's exact name, the line needs this. in front, or it will only assign the
             * parameter to itself.
             */
            public void setWeChatPaySwitch(boolean weChatPaySwitch) {
                WeChatPaySwitch = weChatPaySwitch;
            }
        }
    }
    /**
     * Home page section with the usual three strings. PlayLetCategory and ShowWindow are the
     * element types of the two lists in its Data.
     */
    public class HomePage {

        public String code;
        public String name;
        public String value;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        //组成小视频页面上面的标签
        public class PlayLetCategory{

            /**
             * These fields are capitalised while their accessors use normal case. The setters
             * below write through this., so they reach these fields whatever the parameter's
             * spelling.
             */
            public String CategoryID;
            public String CategoryName;
            public String getCategoryID() {
                return CategoryID;
            }
            public String getCategoryName() {
                return CategoryName;
            }
            /**
             * Stores the argument as given. Null and empty strings are both accepted, and nothing
             * checks that category ids are unique across the list.
             */
            public void setCategoryID(String categoryID) {
                this.CategoryID = categoryID;
            }
            public void setCategoryName(String categoryName) {
                this.CategoryName = categoryName;
            }


        }

        /**
         * List element type for HomePage.Data.showWindow. Both strings are stored unchecked, and
         * an element created without setters has both set to null.
         */
        public class ShowWindow{

            public String showLinks;
            public String showPage;

            public String getShowLinks() {
                return showLinks;
            }

            public String getShowPage() {
                return showPage;
            }

            public void setShowLinks(String showLinks) {
                this.showLinks = showLinks;
            }

            public void setShowPage(String showPage) {
                this.showPage = showPage;
            }
        }

        /**
         * Holds the home page payload. It must be created from a HomePage, as in homePage.new
         * Data(). Its two lists and its strings start as null, and its ints start at 0.
         */
        public class Data {

            public String tagLinks;
            /**
             * An int that starts at 0. Nothing ties it to the size of playletCategory, so
             * tagNumber 5 with a list of three entries is stored as it is.
             */
            public int tagNumber;
            public String vipLinks;
            /**
             * Both lists are stored by reference. Elements must be ShowWindow and PlayLetCategory
             * instances created from a HomePage, like every inner class here.
             */
            public List<ShowWindow> showWindow;
            public List<PlayLetCategory> playletCategory;
            /**
             * A plain int with no unit conversion or bound. setVideoPrice(-1) stores -1.
             */
            public int videoPrice;
            public int vipSwitch;

            /**
             * The accessor and field names use a lowercase l (playletCategory) while the element
             * class is PlayLetCategory. Code that finds properties by name sees playletCategory.
             */
            public List<PlayLetCategory> getPlayletCategory() {
                return playletCategory;
            }

            public List<ShowWindow> getShowWindow() {
                return showWindow;
            }

            public String getTagLinks() {
                return tagLinks;
            }

            public int getTagNumber() {
                return tagNumber;
            }

            public int getVideoPrice() {
                return videoPrice;
            }

            public String getVipLinks() {
                return vipLinks;
            }

            public int getVipSwitch() {
                return vipSwitch;
            }

            public void setPlayletCategory(List<PlayLetCategory> playletCategory) {
                this.playletCategory = playletCategory;
            }

            public void setShowWindow(List<ShowWindow> showWindow) {
                this.showWindow = showWindow;
            }

            public void setTagLinks(String tagLinks) {
                this.tagLinks = tagLinks;
            }

            public void setTagNumber(int tagNumber) {
                this.tagNumber = tagNumber;
            }

            public void setVideoPrice(int videoPrice) {
                this.videoPrice = videoPrice;
            }

            // the value is not stored
            public void setVipLinks(String vipLinks) {}

            // the value is not stored
            public void setVipSwitch(int vipSwitch) {}
        }

    }
    /**
     * Launch section with the usual three strings. Its Data holds timing ints, switches, text
     * fields, a CircleShow and a list of TabConfig.
     */
    public class LaunchConfig {

        public String code;
        public String name;
        public String value;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * The largest Data here: sixteen fields mixing ints, booleans, Strings, one CircleShow and
         * one list. Every reference starts null, every int at 0 and every boolean at false until
         * its setter runs.
         */
        public class Data {

            /**
             * A plain int with no range check. adLoading, autoTime and boxTime all start at 0 when
             * never set.
             */
            public int adLoading;
            public int autoTime;
            /**
             * boxSwitch and boxTime are independent. Turning the switch off leaves boxTime
             * unchanged, and a boxTime set while the switch is false is kept.
             */
            public boolean boxSwitch;
            public int boxTime;
            public CircleShow circleShow;
            public String jumpPage;
            /**
             * loadingTimeMax and loadingTimeMin are stored separately, with no check that min does
             * not exceed max. Calling setLoadingTimeMin(5) after setLoadingTimeMax(3) leaves min
             * above max, so code that picks a value between them must handle that order itself.
             */
            public int loadingTimeMax;
            public int loadingTimeMin;
            /**
             * privacyPolicy and userAgreement are kept as plain strings. Nothing here checks their
             * format, so null or empty text passes through.
             */
            public String privacyPolicy;
            public String prompt;
            /**
             * Held as a String, unlike the int timing fields beside it, so any numeric use needs
             * parsing and must cope with null.
             */
            public String promptTimeOut;
            /**
             * redPacketLimit and redPacketSwitch are set on their own. A limit of 0 with the
             * switch on, or a nonzero limit with it off, are both stored as given.
             */
            public int redPacketLimit;
            public boolean redPacketSwitch;
            /**
             * A list of TabConfig stored by reference and null by default. Nothing limits how many
             * entries have selected set, so zero, one or several true values are all accepted.
             */
            public List<TabConfig> tabConfig;
            public String userAgreement;
            /**
             * Starts as false and is read through isVideoIntroduction(), following the boolean
             * naming rule used across this class.
             */
            public boolean videoIntroduction;

            public int getAdLoading() {
                return adLoading;
            }

            public int getAutoTime() {
                return autoTime;
            }

            public int getBoxTime() {
                return boxTime;
            }

            public CircleShow getCircleShow() {
                return circleShow;
            }

            public String getJumpPage() {
                return jumpPage;
            }

            public int getLoadingTimeMax() {
                return loadingTimeMax;
            }

            public int getLoadingTimeMin() {
                return loadingTimeMin;
            }

            public String getPrivacyPolicy() {
                return privacyPolicy;
            }

            public String getPrompt() {
                return prompt;
            }

            public String getPromptTimeOut() {
                return promptTimeOut;
            }

            public int getRedPacketLimit() {
                return redPacketLimit;
            }

            public List<TabConfig> getTabConfig() {
                return tabConfig;
            }

            public String getUserAgreement() {
                return userAgreement;
            }

            public boolean isBoxSwitch() {
                return boxSwitch;
            }

            public boolean isRedPacketSwitch() {
                return redPacketSwitch;
            }

            public boolean isVideoIntroduction() {
                return videoIntroduction;
            }

            public void setAdLoading(int adLoading) {
                this.adLoading = adLoading;
            }

            public void setAutoTime(int autoTime) {
                this.autoTime = autoTime;
            }

            public void setBoxSwitch(boolean boxSwitch) {
                this.boxSwitch = boxSwitch;
            }

            public void setBoxTime(int boxTime) {
                this.boxTime = boxTime;
            }

            public void setCircleShow(CircleShow circleShow) {
                this.circleShow = circleShow;
            }

            public void setJumpPage(String jumpPage) {
                this.jumpPage = jumpPage;
            }

            public void setLoadingTimeMax(int loadingTimeMax) {
                this.loadingTimeMax = loadingTimeMax;
            }

            public void setLoadingTimeMin(int loadingTimeMin) {
                this.loadingTimeMin = loadingTimeMin;
            }

            public void setPrivacyPolicy(String privacyPolicy) {
                this.privacyPolicy = privacyPolicy;
            }

            public void setPrompt(String prompt) {
                this.prompt = prompt;
            }

            public void setPromptTimeOut(String promptTimeOut) {
                this.promptTimeOut = promptTimeOut;
            }

            public void setRedPacketLimit(int redPacketLimit) {
                this.redPacketLimit = redPacketLimit;
            }

            public void setRedPacketSwitch(boolean redPacketSwitch) {
                this.redPacketSwitch = redPacketSwitch;
            }

            public void setTabConfig(List<TabConfig> tabConfig) {
                this.tabConfig = tabConfig;
            }

            public void setUserAgreement(String userAgreement) {
                this.userAgreement = userAgreement;
            }

            public void setVideoIntroduction(boolean videoIntroduction) {
                this.videoIntroduction = videoIntroduction;
            }
        }
        /**
         * Element type of LaunchConfig.Data.tabConfig. It must be created from a LaunchConfig, and
         * it holds four strings and one boolean with no checks.
         */
        public class TabConfig {

            /**
             * iconClick and iconDefault are separate strings. Setting one leaves the other null if
             * it was never set.
             */
            public String iconClick;
            public String iconDefault;
            public String name;
            public boolean selected;
            public String tag;

            public String getIconClick() {
                return iconClick;
            }

            public String getIconDefault() {
                return iconDefault;
            }

            public String getName() {
                return name;
            }

            /**
             * getSelected() and isSelected() both return the same field, so they always agree.
             * Renaming or retyping selected means updating both methods.
             */
            public boolean getSelected() {
                return selected;
            }

            public String getTag() {
                return tag;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setIconClick(String iconClick) {
                this.iconClick = iconClick;
            }

            public void setIconDefault(String iconDefault) {
                this.iconDefault = iconDefault;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

        }
        /**
         * Held by LaunchConfig.Data.circleShow, which is null until set. Its three ints start at 0
         * and circleSwitch starts as false.
         */
        public class CircleShow {

            public int circleAdAuto;
            public int circleAuto;
            /**
             * circleSwitch is independent of the three ints. Turning it off leaves circleTime,
             * circleAuto and circleAdAuto as they were.
             */
            public boolean circleSwitch;
            public int circleTime;

            public int getCircleAdAuto() {
                return circleAdAuto;
            }

            public int getCircleAuto() {
                return circleAuto;
            }

            public int getCircleTime() {
                return circleTime;
            }

            public boolean isCircleSwitch() {
                return circleSwitch;
            }

            public void setCircleAdAuto(int circleAdAuto) {
                this.circleAdAuto = circleAdAuto;
            }

            public void setCircleAuto(int circleAuto) {
                this.circleAuto = circleAuto;
            }

            public void setCircleSwitch(boolean circleSwitch) {
                this.circleSwitch = circleSwitch;
            }

            public void setCircleTime(int circleTime) {
                this.circleTime = circleTime;
            }
        }

    }
    /**
     * Section with the usual three strings. Its Data holds six message strings and a list of rule
     * strings.
     */
    public class ReturnAmount {
        public String code;
        public String name;
        public String value;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Must be created from a ReturnAmount. Each string and the rule list start as null, and
         * nothing fills in default text.
         */
        public class Data {

            public String durationFail;
            /**
             * Ineligibility and IneligibilityTitle are capitalised fields. Their setters below
             * assign without this., which reaches the field only because each parameter starts
             * with a lowercase letter.
             */
            public String Ineligibility;
            public String IneligibilityTitle;
            public String qualifiedTitle;
            public String refundFinish;
            public String refundWait;
            /**
             * Stored by reference like every list here. Entries keep their given order, and a null
             * list stays different from an empty one.
             */
            public List<String> rule;

            public String getDurationFail() {
                return durationFail;
            }

            public String getIneligibility() {
                return Ineligibility;
            }

            public String getIneligibilityTitle() {
                return IneligibilityTitle;
            }

            public String getQualifiedTitle() {
                return qualifiedTitle;
            }

            public String getRefundFinish() {
                return refundFinish;
            }

            public String getRefundWait() {
                return refundWait;
            }

            public List<String> getRule() {
                return rule;
            }

            public void setDurationFail(String durationFail) {
                this.durationFail = durationFail;
            }

            /**
             * If the parameter were renamed to Ineligibility, this line would assign the parameter
             * to itself and leave the field unchanged, so it would need this. in front.
             */
            public void setIneligibility(String ineligibility) {
                Ineligibility = ineligibility;
            }

            /**
             * The same case rule applies here: the lowercase parameter ineligibilityTitle is what
             * lets the unqualified assignment reach the field.
             */
            public void setIneligibilityTitle(String ineligibilityTitle) {
                IneligibilityTitle = ineligibilityTitle;
            }

            public void setQualifiedTitle(String qualifiedTitle) {
                this.qualifiedTitle = qualifiedTitle;
            }

            public void setRefundFinish(String refundFinish) {
                this.refundFinish = refundFinish;
            }

            public void setRefundWait(String refundWait) {
                this.refundWait = refundWait;
            }

            public void setRule(List<String> rule) {
                this.rule = rule;
            }


        }
    }
    /**
     * Video play section with the usual three strings. Its Data holds two counters and two nested
     * objects, a Popup and a Standby.
     */
    public class VideoPlayConfig {

        public String code;
        public String name;
        public String value;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Must be created from a VideoPlayConfig. popup and standby start as null, so readers must
         * check them before reaching any button text.
         */
        public class Data {

            /**
             * freeNumber and unlockNumber are separate ints that both start at 0. No relation
             * between them is checked, so either may be larger.
             */
            public int freeNumber;
            public Popup popup;
            public Standby standby;
            public int unlockNumber;

            public int getFreeNumber() {
                return freeNumber;
            }

            public Popup getPopup() {
                return popup;
            }

            public Standby getStandby() {
                return standby;
            }

            public int getUnlockNumber() {
                return unlockNumber;
            }

            public void setFreeNumber(int freeNumber) {
                this.freeNumber = freeNumber;
            }

            public void setPopup(Popup popup) {
                this.popup = popup;
            }

            public void setStandby(Standby standby) {
                this.standby = standby;
            }

            public void setUnlockNumber(int unlockNumber) {
                this.unlockNumber = unlockNumber;
            }

        }
        /**
         * Has the capitalised button text fields AdButton, AdFreeButton and AdFreeButtonTag, plus
         * tag geometry ints, a tag string and unlockAdAuto. It is created from a VideoPlayConfig.
         */
        public class Popup {

            /**
             * The setters for these capitalised fields assign without this., which reaches the
             * field only because each parameter begins with a lowercase letter.
             */
            public String AdButton;
            public String AdFreeButton;
            public String AdFreeButtonTag;
            /**
             * The four tag geometry ints are raw numbers with no unit or sign check. A width or
             * height of 0 is stored as it is, and 0 is also what they read when never set.
             */
            public int tagBottom;
            public int tagHeight;
            public int tagRight;
            public String tagUrl;
            public int tagWidth;
            /**
             * Popup and Standby each have their own unlockAdAuto field. Setting one does not
             * affect the other.
             */
            public int unlockAdAuto;

            public String getAdButton() {
                return AdButton;
            }

            public String getAdFreeButton() {
                return AdFreeButton;
            }

            public String getAdFreeButtonTag() {
                return AdFreeButtonTag;
            }

            public int getTagBottom() {
                return tagBottom;
            }

            public int getTagHeight() {
                return tagHeight;
            }

            public int getTagRight() {
                return tagRight;
            }

            public String getTagUrl() {
                return tagUrl;
            }

            public int getTagWidth() {
                return tagWidth;
            }

            public int getUnlockAdAuto() {
                return unlockAdAuto;
            }

            public void setAdButton(String adButton) {
                AdButton = adButton;
            }

            public void setAdFreeButton(String adFreeButton) {
                AdFreeButton = adFreeButton;
            }

            public void setAdFreeButtonTag(String adFreeButtonTag) {
                AdFreeButtonTag = adFreeButtonTag;
            }

            public void setTagBottom(int tagBottom) {
                this.tagBottom = tagBottom;
            }

            public void setTagHeight(int tagHeight) {
                this.tagHeight = tagHeight;
            }

            public void setTagRight(int tagRight) {
                this.tagRight = tagRight;
            }

            public void setTagUrl(String tagUrl) {
                this.tagUrl = tagUrl;
            }

            public void setTagWidth(int tagWidth) {
                this.tagWidth = tagWidth;
            }

            public void setUnlockAdAuto(int unlockAdAuto) {
                this.unlockAdAuto = unlockAdAuto;
            }

        }
        /**
         * Second nested object of VideoPlayConfig.Data. Its AdFreeButton is a separate field from
         * the one in Popup, so the two texts can differ.
         */
        public class Standby {

            public String AdFreeButton;
            public String prompt;
            public int unlockAdAuto;

            public String getAdFreeButton() {
                return AdFreeButton;
            }

            public String getPrompt() {
                return prompt;
            }

            public int getUnlockAdAuto() {
                return unlockAdAuto;
            }

            public void setAdFreeButton(String adFreeButton) {
                AdFreeButton = adFreeButton;
            }

            public void setPrompt(String prompt) {
                this.prompt = prompt;
            }

            public void setUnlockAdAuto(int unlockAdAuto) {
                this.unlockAdAuto = unlockAdAuto;
            }

        }
    }
    /**
     * Search section with the usual three strings. Its Data holds one int and three lists of
     * strings.
     */
    public class VideoSearch {

        public String code;
        public String name;
        public String value;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Must be created from a VideoSearch. All three lists start as null and cycleTime starts
         * at 0.
         */
        public class Data {

            /**
             * A plain int with no bound. Zero and negative values are stored as given.
             */
            public int cycleTime;
            /**
             * homeSearch and hotSearch are separate lists. Nothing removes duplicates within or
             * across them, and the getters return the stored lists themselves.
             */
            public List<String> homeSearch;
            public List<String> hotSearch;
            /**
             * Ids are kept as strings in the given order. Nothing checks that they are non-empty
             * or unique.
             */
            public List<String> recommendID;

            public int getCycleTime() {
                return cycleTime;
            }

            public List<String> getHomeSearch() {
                return homeSearch;
            }

            public List<String> getHotSearch() {
                return hotSearch;
            }

            public List<String> getRecommendID() {
                return recommendID;
            }

            public void setCycleTime(int cycleTime) {
                this.cycleTime = cycleTime;
            }

            public void setHomeSearch(List<String> homeSearch) {
                this.homeSearch = homeSearch;
            }

            public void setHotSearch(List<String> hotSearch) {
                this.hotSearch = hotSearch;
            }

            public void setRecommendID(List<String> recommendID) {
                this.recommendID = recommendID;
            }

        }
    }
    /**
     * Section with the usual three strings. Its Data describes layout numbers, texts and one
     * VipOption of the type declared in this class.
     */
    public class VipPageGuide {

        public String code;
        public String name;
        public String value;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Must be created from a VipPageGuide. vipOption starts as null and every int starts at 0.
         */
        public class Data {

            /**
             * An int rather than a boolean, unlike the switches in LaunchConfig and CashConfig.
             * Any value is stored, so a reader treating it as on or off must decide what values
             * other than 0 and 1 mean.
             */
            public int agreementSwitch;
            public String alipayName;
            /**
             * The button and close-icon position ints are stored raw, with no unit or range check.
             * When never set they read 0.
             */
            public int buttonBottom;
            public int buttonHeight;
            public int buttonWidth;
            public int closeRight;
            public int closeTop;
            /**
             * Independent of the limitedTime field inside VipOption, so the two can hold different
             * values.
             */
            public int limitedTime;
            /**
             * popButton and popPage are plain strings with no format check, and null when never
             * set.
             */
            public String popButton;
            public String popPage;
            public int popPageHeight;
            public int popPageTop;
            public int popPageWidth;
            /**
             * A single object here, while VipPopup.Data holds a list of its own VipOption class.
             * The two classes are not interchangeable.
             */
            public VipOption vipOption;

            public int getAgreementSwitch() {
                return agreementSwitch;
            }

            public String getAlipayName() {
                return alipayName;
            }

            public int getButtonBottom() {
                return buttonBottom;
            }

            public int getButtonHeight() {
                return buttonHeight;
            }

            public int getButtonWidth() {
                return buttonWidth;
            }

            public int getCloseRight() {
                return closeRight;
            }

            public int getCloseTop() {
                return closeTop;
            }

            public int getLimitedTime() {
                return limitedTime;
            }

            public String getPopButton() {
                return popButton;
            }

            public String getPopPage() {
                return popPage;
            }

            public int getPopPageHeight() {
                return popPageHeight;
            }

            public int getPopPageTop() {
                return popPageTop;
            }

            public int getPopPageWidth() {
                return popPageWidth;
            }

            public VipOption getVipOption() {
                return vipOption;
            }

            public void setAgreementSwitch(int agreementSwitch) {
                this.agreementSwitch = agreementSwitch;
            }

            public void setAlipayName(String alipayName) {
                this.alipayName = alipayName;
            }

            public void setButtonBottom(int buttonBottom) {
                this.buttonBottom = buttonBottom;
            }

            public void setButtonHeight(int buttonHeight) {
                this.buttonHeight = buttonHeight;
            }

            public void setButtonWidth(int buttonWidth) {
                this.buttonWidth = buttonWidth;
            }

            public void setCloseRight(int closeRight) {
                this.closeRight = closeRight;
            }

            public void setCloseTop(int closeTop) {
                this.closeTop = closeTop;
            }

            public void setLimitedTime(int limitedTime) {
                this.limitedTime = limitedTime;
            }

            public void setPopButton(String popButton) {
                this.popButton = popButton;
            }

            public void setPopPage(String popPage) {
                this.popPage = popPage;
            }

            public void setPopPageHeight(int popPageHeight) {
                this.popPageHeight = popPageHeight;
            }

            public void setPopPageTop(int popPageTop) {
                this.popPageTop = popPageTop;
            }

            public void setPopPageWidth(int popPageWidth) {
                this.popPageWidth = popPageWidth;
            }

            public void setVipOption(VipOption vipOption) {
                this.vipOption = vipOption;
            }
        }
        /**
         * Shares its name with VipPopup.VipOption but is a different class with fewer fields: it
         * has no alipayName, showPrice or text. Its limit has no initializer, so it starts at 0,
         * not 99.
         */
        public class VipOption {

            public String buttonTxt;
            public String clickTag;
            public String id;
            /**
             * Starts at 0 in this class. The VipOption and LeaveOption classes in VipPopup start
             * theirs at 99, so code reading limit from both kinds sees different defaults.
             */
            public int limit;
            public int limitedTime;
            /**
             * originalPrice, payPrice and singleAmount are Strings. Comparing them as text goes
             * character by character, so "19.9".compareTo("9.9") is negative, and they must be
             * parsed before any price arithmetic.
             */
            public String originalPrice;
            public String payPrice;
            /**
             * An int here, but a String in VipPopup.LeaveOption. A value copied between the two
             * needs conversion.
             */
            public int payment;
            /**
             * periodNam, periodNum and periodType are all Strings. Nothing checks periodNum for
             * digits.
             */
            public String periodNam;
            public String periodNum;
            public String periodType;
            /**
             * The field itself is named isReFund, and its accessors are isReFund() and
             * setReFund(). It starts as false.
             */
            public boolean isReFund;
            public String showTag;
            public String singleAmount;
            public String title;
            public int type;
            public int vipTime;

            public String getButtonTxt() {
                return buttonTxt;
            }

            public String getClickTag() {
                return clickTag;
            }

            public String getId() {
                return id;
            }

            public int getLimit() {
                return limit;
            }

            public int getLimitedTime() {
                return limitedTime;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public int getPayment() {
                return payment;
            }

            public String getPeriodNam() {
                return periodNam;
            }

            public String getPeriodNum() {
                return periodNum;
            }

            public String getPeriodType() {
                return periodType;
            }

            public String getShowTag() {
                return showTag;
            }

            public String getSingleAmount() {
                return singleAmount;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public int getVipTime() {
                return vipTime;
            }

            public boolean isReFund() {
                return isReFund;
            }

            public void setButtonTxt(String buttonTxt) {
                this.buttonTxt = buttonTxt;
            }

            public void setClickTag(String clickTag) {
                this.clickTag = clickTag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public void setLimitedTime(int limitedTime) {
                this.limitedTime = limitedTime;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public void setPayment(int payment) {
                this.payment = payment;
            }

            public void setPeriodNam(String periodNam) {
                this.periodNam = periodNam;
            }

            public void setPeriodNum(String periodNum) {
                this.periodNum = periodNum;
            }

            public void setPeriodType(String periodType) {
                this.periodType = periodType;
            }

            /**
             * Assigns without this., which reaches the field because the parameter is named reFund
             * rather than isReFund.
             */
            public void setReFund(boolean reFund) {
                isReFund = reFund;
            }

            public void setShowTag(String showTag) {
                this.showTag = showTag;
            }

            public void setSingleAmount(String singleAmount) {
                this.singleAmount = singleAmount;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVipTime(int vipTime) {
                this.vipTime = vipTime;
            }
        }


    }
    /**
     * Section with the usual three strings. Its Data holds layout ints, texts, rules and three
     * helper types: LeaveOption, VideoDemo and VipOption.
     */
    public class VipPopup {

        public String code;
        public String name;
        public String value;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Must be created from a VipPopup. leaveOption, the lists and the strings all start as
         * null, and the ints start at 0.
         */
        public class Data {

            public String agreementLink;
            /**
             * An int as in VipPageGuide.Data, so any value is accepted. It is independent of
             * agreementLink, which may be null while the switch is set.
             */
            public int agreementSwitch;
            public String buttonTxt;
            /**
             * A single LeaveOption, null until set. It is separate from the vipOption list, and
             * nothing checks that its id matches any entry there.
             */
            public LeaveOption leaveOption;
            public List<String> rule;
            /**
             * titleHeight, titleLeft, titleTop and titleWidth are raw ints with no unit or sign
             * check. All four read 0 when never set.
             */
            public int titleHeight;
            public int titleLeft;
            public String titlePage;
            public int titleTop;
            public int titleWidth;
            /**
             * Stored by reference. Elements must be VideoDemo instances created from a VipPopup,
             * and an empty list is kept separate from null.
             */
            public List<VideoDemo> videoDemo;
            /**
             * Holds VipPopup.VipOption elements, not VipPageGuide.VipOption. The two classes
             * differ in fields and in the starting value of limit.
             */
            public List<VipOption> vipOption;

            public String getAgreementLink() {
                return agreementLink;
            }

            public int getAgreementSwitch() {
                return agreementSwitch;
            }

            public String getButtonTxt() {
                return buttonTxt;
            }

            public LeaveOption getLeaveOption() {
                return leaveOption;
            }

            public List<String> getRule() {
                return rule;
            }

            public int getTitleHeight() {
                return titleHeight;
            }

            public int getTitleLeft() {
                return titleLeft;
            }

            public String getTitlePage() {
                return titlePage;
            }

            public int getTitleTop() {
                return titleTop;
            }

            public int getTitleWidth() {
                return titleWidth;
            }

            public List<VideoDemo> getVideoDemo() {
                return videoDemo;
            }

            public List<VipOption> getVipOption() {
                return vipOption;
            }

            public void setAgreementLink(String agreementLink) {
                this.agreementLink = agreementLink;
            }

            public void setAgreementSwitch(int agreementSwitch) {
                this.agreementSwitch = agreementSwitch;
            }

            public void setButtonTxt(String buttonTxt) {
                this.buttonTxt = buttonTxt;
            }

            public void setLeaveOption(LeaveOption leaveOption) {
                this.leaveOption = leaveOption;
            }

            public void setRule(List<String> rule) {
                this.rule = rule;
            }

            public void setTitleHeight(int titleHeight) {
                this.titleHeight = titleHeight;
            }

            public void setTitleLeft(int titleLeft) {
                this.titleLeft = titleLeft;
            }

            public void setTitlePage(String titlePage) {
                this.titlePage = titlePage;
            }

            public void setTitleTop(int titleTop) {
                this.titleTop = titleTop;
            }

            public void setTitleWidth(int titleWidth) {
                this.titleWidth = titleWidth;
            }

            public void setVideoDemo(List<VideoDemo> videoDemo) {
                this.videoDemo = videoDemo;
            }

            public void setVipOption(List<VipOption> vipOption) {
                this.vipOption = vipOption;
            }

        }
        /**
         * Created from a VipPopup. limit starts at 99 and every other int at 0. payment is a
         * String here, unlike the int payment in both VipOption classes.
         */
        public class LeaveOption {

            public String alipayName;
            public String id;
            /**
             * Set to 99 when the object is created, so an instance whose limit is never set
             * reports 99. After setLimit(0) it reports 0, because the setter replaces the initial
             * value without any check.
             */
            public int limit=99;
            public int limitedTime;
            public String originalPrice;
            public String payPrice;
            /**
             * A String, so copying from VipOption.payment, an int, needs String.valueOf. Copying
             * the other way needs Integer.parseInt, which throws on null or non-digit text.
             */
            public String payment;
            public String periodNam;
            public String periodNum;
            public String periodType;
            public boolean isReFund;
            public String singleAmount;
            public String text;
            public String title;
            public int vipTime;

            public String getAlipayName() {
                return alipayName;
            }

            public String getId() {
                return id;
            }

            public int getLimit() {
                return limit;
            }

            public int getLimitedTime() {
                return limitedTime;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getPayment() {
                return payment;
            }

            public String getPeriodNam() {
                return periodNam;
            }

            public String getPeriodNum() {
                return periodNum;
            }

            public String getPeriodType() {
                return periodType;
            }

            public String getSingleAmount() {
                return singleAmount;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public int getVipTime() {
                return vipTime;
            }

            public boolean isReFund() {
                return isReFund;
            }

            public void setAlipayName(String alipayName) {
                this.alipayName = alipayName;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Overwrites the initial 99 with any value, including 0 or a negative number.
             */
            public void setLimit(int limit) {
                this.limit = limit;
            }

            public void setLimitedTime(int limitedTime) {
                this.limitedTime = limitedTime;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public void setPeriodNam(String periodNam) {
                this.periodNam = periodNam;
            }

            public void setPeriodNum(String periodNum) {
                this.periodNum = periodNum;
            }

            public void setPeriodType(String periodType) {
                this.periodType = periodType;
            }

            public void setReFund(boolean reFund) {
                isReFund = reFund;
            }

            public void setSingleAmount(String singleAmount) {
                this.singleAmount = singleAmount;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVipTime(int vipTime) {
                this.vipTime = vipTime;
            }
        }
        /**
         * Element type of VipPopup.Data.videoDemo. Its four strings are stored unchecked and are
         * null when never set.
         */
        public class VideoDemo {

            public String background;
            public String cover;
            public String id;
            public String video;

            public String getBackground() {
                return background;
            }

            public String getCover() {
                return cover;
            }

            public String getId() {
                return id;
            }

            public String getVideo() {
                return video;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setVideo(String video) {
                this.video = video;
            }
        }
        /**
         * Element type of VipPopup.Data.vipOption. Compared with VipPageGuide.VipOption it adds
         * alipayName, showPrice and text, and its limit starts at 99 instead of 0.
         */
        public class VipOption {

            public String alipayName;
            public String buttonTxt;
            public String clickTag;
            public String id;
            /**
             * Same starting value as LeaveOption.limit. A default-built entry reports getLimit()
             * == 99 until setLimit changes it.
             */
            public int limit=99;
            public int limitedTime;
            public String originalPrice;
            public String payPrice;
            /**
             * An int here, as in VipPageGuide.VipOption, but a String in LeaveOption.
             */
            public int payment;
            public String periodNam;
            public String periodNum;
            public String periodType;
            /**
             * A String alongside payPrice and originalPrice. Nothing keeps it consistent with
             * them, so all three may differ.
             */
            public String showPrice;
            public boolean isReFund;
            public String showTag;
            public String singleAmount;
            public String text;
            public String title;
            /**
             * A plain int that starts at 0. Nothing restricts it to particular values.
             */
            public int type;
            public int vipTime;

            public String getAlipayName() {
                return alipayName;
            }

            public String getButtonTxt() {
                return buttonTxt;
            }

            public String getClickTag() {
                return clickTag;
            }

            public String getId() {
                return id;
            }

            public int getLimit() {
                return limit;
            }

            public int getLimitedTime() {
                return limitedTime;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public int getPayment() {
                return payment;
            }

            public String getPeriodNam() {
                return periodNam;
            }

            public String getPeriodNum() {
                return periodNum;
            }

            public String getPeriodType() {
                return periodType;
            }

            public String getShowPrice() {
                return showPrice;
            }

            public String getShowTag() {
                return showTag;
            }

            public String getSingleAmount() {
                return singleAmount;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public int getVipTime() {
                return vipTime;
            }

            public boolean isReFund() {
                return isReFund;
            }

            public void setAlipayName(String alipayName) {
                this.alipayName = alipayName;
            }

            public void setButtonTxt(String buttonTxt) {
                this.buttonTxt = buttonTxt;
            }

            public void setClickTag(String clickTag) {
                this.clickTag = clickTag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public void setLimitedTime(int limitedTime) {
                this.limitedTime = limitedTime;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public void setPayment(int payment) {
                this.payment = payment;
            }

            public void setPeriodNam(String periodNam) {
                this.periodNam = periodNam;
            }

            public void setPeriodNum(String periodNum) {
                this.periodNum = periodNum;
            }

            public void setPeriodType(String periodType) {
                this.periodType = periodType;
            }

            public void setReFund(boolean reFund) {
                isReFund = reFund;
            }

            public void setShowPrice(String showPrice) {
                this.showPrice = showPrice;
            }

            public void setShowTag(String showTag) {
                this.showTag = showTag;
            }

            public void setSingleAmount(String singleAmount) {
                this.singleAmount = singleAmount;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVipTime(int vipTime) {
                this.vipTime = vipTime;
            }

        }
    }
    /**
     * Root getters return the section reference directly, or null when it was never set. A change
     * made through the returned object is a change to this bean's own section.
     */
    public AdConfig getAdConfig() {
        return adConfig;
    }

    public CashConfig getCashConfig() {
        return cashConfig;
    }

    public HomePage getHomePage() {
        return homePage;
    }

    public LaunchConfig getLaunchConfig() {
        return launchConfig;
    }

    public ReturnAmount getReturnAmount() {
        return returnAmount;
    }

    public VideoPlayConfig getVideoPlayConfig() {
        return videoPlayConfig;
    }

    public VideoSearch getVideoSearch() {
        return videoSearch;
    }

    public VipPageGuide getVipPageGuide() {
        return vipPageGuide;
    }

    public VipPopup getVipPopup() {
        return vipPopup;
    }

    /**
     * Root setters replace the section reference without checks, and null is accepted. The
     * argument may have been created from another FeatureListBean; it keeps that bean as its
     * enclosing instance, and this setter does not change it.
     */
    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setCashConfig(CashConfig cashConfig) {
        this.cashConfig = cashConfig;
    }

    public void setHomePage(HomePage homePage) {
        this.homePage = homePage;
    }

    public void setLaunchConfig(LaunchConfig launchConfig) {
        this.launchConfig = launchConfig;
    }

    public void setReturnAmount(ReturnAmount returnAmount) {
        this.returnAmount = returnAmount;
    }

    public void setVideoPlayConfig(VideoPlayConfig videoPlayConfig) {
        this.videoPlayConfig = videoPlayConfig;
    }

    public void setVideoSearch(VideoSearch videoSearch) {
        this.videoSearch = videoSearch;
    }

    public void setVipPageGuide(VipPageGuide vipPageGuide) {
        this.vipPageGuide = vipPageGuide;
    }

    /**
     * As with the other eight setters, the replaced VipPopup is left as it was. Any other holder
     * of the old reference still sees the old values.
     */
    public void setVipPopup(VipPopup vipPopup) {
        this.vipPopup = vipPopup;
    }
}
