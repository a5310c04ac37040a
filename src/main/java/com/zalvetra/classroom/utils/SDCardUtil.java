/*
 * Finds mounted storage volumes by running the system mount command and reading its output line by
 * line. Each line passes a keyword filter, then a path lookup and a filesystem-format lookup. A
 * surviving line becomes an SDCardStat whose capacity comes from StatFs; duplicates and volumes
 * under 2 GiB are dropped, and the rest are reordered so the card judged internal comes first,
 * then named by position. SDCARD_PATH, read once when the class loads, is the reference for path
 * matching, and DiskStat carries free and total bytes from getDiskCapacity into SDCardStat.
 */
package com.zalvetra.classroom.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * SDCard管理类
 */

public class SDCardUtil {

    public final String TAG = "SDCardUtils";
    public static final String DIR_SINGLE_SDCARD_NAME = "内置存储卡";
    public static final String DIR_SDCARD_NAME = "内置存储卡";
    public static final String DIR_EXT_SDCARD_NAME = "扩展存储卡";
    public static HashMap<String, String> sysLinkToReal = new HashMap<String, String>();
    public static HashMap<String, String> sysRealToLink = new HashMap<String, String>();
    /**
     * Computed once at class load; findSDCardPath compares mount segments with this value and with
     * its parent.
     */
    private static String SDCARD_PATH = getSDCardPath();
    /**
     * SD_PHY_SIZE_1G is a decimal gigabyte (10^9 bytes) and SD_LOGIC_SIZE_1G a binary one (2^30
     * bytes); isPhySize and compareData measure capacities in these units.
     */
    private static final long SD_PHY_SIZE_1G = 1000000000;
    private static final long SD_LOGIC_SIZE_1G = 1073741824;
    private static final double SD_LOGIC_DIFF = 1.073741824;

    /**
     * 判断外部存储（内部存储卡）的状态
     */
    public static boolean isMounted() {
        //获取外部存储的状态
        String state = Environment.getExternalStorageState();
        // Only the exact mounted state counts, so storage mounted read-only returns false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Expects an already lower-cased line, as getSDCardStats passes it; a plain substring match on
     * any keyword keeps the line, so a keyword inside a longer word also passes.
     */
    private static boolean testBasicFilter(String str) {
        String[] keywords = new String[]{
                "sd", "emmc", "hwuserdata", "udisk",
                "ext_card", "usbotg", "disk1", "disk2",
                "disk3", "disk4", "usbdrivea", "usbdriveb",
                "usbdrivec", "usbdrived", "storage", "external"};
        for (String keyword : keywords) {
            if (str.contains(keyword))
                return true;
        }
        return false;
    }

    /**
     * Describes one volume; the capacity fields are filled from StatFs in the constructor and stay
     * 0 when the root path does not exist.
     */
    public static class SDCardStat {
        public enum Format {
            vfat, exfat, ext4, fuse, sdcardfs, texfat,
        }
        public String name;
        public String rootPath;
        public String excludePath;
        public Format format;
        public long freeSize;
        public long totalSize;
        /**
         * Minor number parsed from the vold device node, -1 when it cannot be parsed, and -100
         * when getSDCardStats skips parsing for the format; sortSDCardList orders cards by it.
         */
        public int voldMinorIdx;
        public boolean isCaseSensitive;
        public static int SDCARD_MAX_COUNT = 1024;
        /**
         * Starts true; getShowSDPath gives different output when this is false, and nothing in
         * this class sets it.
         */
        public boolean canWrite = true;

        public SDCardStat(String rootPath,Format format,int minorIdx) {
            this(rootPath,format,minorIdx,"");
        }

        public SDCardStat(String rootPath,Format format,int minorIdx,String excludePath) {
            DiskStat stat = getDiskCapacity(rootPath);
            if(stat != null){
                this.freeSize = stat.free;
                this.totalSize = stat.total;
            }
            this.rootPath = rootPath;
            this.format = format;
            isCaseSensitive = checkCaseSensitive(format);
            this.voldMinorIdx = minorIdx;
            this.excludePath = excludePath;
        }

        /**
         * Only vfat and exfat are treated as case-insensitive; every other format, texfat
         * included, returns true.
         */
        public boolean checkCaseSensitive(Format fmt) {
            return (fmt != Format.vfat && fmt != Format.exfat);
        }

        /**
         * Subtracts the capacity of the given path from the sizes already read, so each call
         * subtracts again; a missing path leaves the sizes unchanged but is still recorded.
         */
        public void setExcludePath(String path) {
            DiskStat stat = getDiskCapacity(path);
            if(stat != null){
                this.freeSize -= stat.free;
                this.totalSize -= stat.total;
            }
            this.excludePath = path;
        }

        /**
         * Overwrites both sizes with a fresh reading of rootPath, which also drops any amount
         * setExcludePath had subtracted.
         */
        public void refreshDiskCapacity() {
            DiskStat stat = getDiskCapacity(rootPath);
            if(stat != null){
                this.freeSize = stat.free;
                this.totalSize = stat.total;
            }
        }
    };

    /**
     * A null path or a failed File.canWrite check returns false before any write is tried.
     */
    public static boolean sdCardCanWrite(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.canWrite()) {
            return false;
        }
        // On API 19 and above the permission check alone does not decide: a directory named with
        // the current time is created and removed, and only a successful mkdirs returns true.
        if (Build.VERSION.SDK_INT >= 19) {
            File name = new File(file, ".testwrite"+System.currentTimeMillis());
            if (name.mkdirs()) {
                name.delete();
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Returns an empty list when no line qualifies; if reading the mount output throws
     * IOException, the cards gathered so far are returned unsorted and unnamed.
     */
    public static ArrayList<SDCardStat> getSDCardStats() {
        ArrayList<SDCardStat> list = new ArrayList<SDCardStat>();
        try {
            Process proc = Runtime.getRuntime().exec("mount");
            BufferedReader r = new BufferedReader(
                new InputStreamReader(proc.getInputStream()));
            String line;
            while ((line = r.readLine()) != null) {
                // The cheap substring filter runs first, so only candidate lines are split and
                // searched.
                if (!testBasicFilter(line.toLowerCase())) {
                    continue;
                }
                String[] segs = line.split("\\s+");
                if (segs == null)
                    continue;
                String path = findSDCardPath(segs);
                DebugUtil.d("sdscan","path--------0-------"+path);
                if (TextUtils.isEmpty(path))
                    continue;

                SDCardStat.Format fmt = findSDCardFormat(segs);
                if (fmt == null)
                    continue;

                // -100 stands for formats whose minor index is not read; sortSDCardList compares
                // it like any other minor.
                int mIdx = -100;
                if ((SDCardStat.Format.vfat == fmt) || (SDCardStat.Format.exfat == fmt) || (SDCardStat.Format.texfat == fmt)) {
                    mIdx = findVoldDevNodeMinorIndex(segs);
                }
                // Constructing the stat reads capacity at once; compareData then rejects it when
                // its total equals one already kept or is under 2 GiB.
                SDCardStat stat = new SDCardStat(path, fmt, mIdx);
                DebugUtil.d("sdscan","path--------1-------"+path);
                if(!compareData(list, stat.totalSize)){
                    continue;
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    list.add(stat);
                }else{
                    list.add(stat);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return list;
        }
        // Naming follows sorted position: three cards get DIR_SINGLE_SDCARD_NAME,
        // DIR_EXT_SDCARD_NAME and DIR_EXT_SDCARD_NAME followed by 2.
        ArrayList<SDCardStat> sorted = sortSDCardList(list);
        final int size = sorted.size();
        for (int i = 0; i < size; i++) {
            if (i==0) {
                sorted.get(0).name = DIR_SINGLE_SDCARD_NAME;
            } else if (i == 1) {
                sorted.get(1).name = DIR_EXT_SDCARD_NAME;
            } else {
                sorted.get(i).name = DIR_EXT_SDCARD_NAME + i;
            }
        }
        return sorted;
    }

    private static boolean checkSDCardExistByRootPath(String sdCardPath,ArrayList<SDCardStat> list){
        boolean isExist = false;
        for (SDCardStat stat:list) {
            if(SDCARD_PATH.equals(stat.rootPath)){
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Builds a new list in one pass. The first card is appended and its minor is recorded in cur.
     * A later card goes to the front and becomes the new cur when its minor is lower than cur or
     * isInnerSdcard accepts it; otherwise it goes to the back. While cur is 0, a card takes the
     * first branch and is appended. Example: minors 8 then 3 give the order 3, 8.
     */
    private static ArrayList<SDCardStat> sortSDCardList(ArrayList<SDCardStat> src) {
        ArrayList<SDCardStat> result = new ArrayList<SDCardStat>();
        int cur = 0;
        for (SDCardStat sc : src) {
            if (cur == 0) {
                result.add(sc);
                cur = sc.voldMinorIdx;
            } else {
                boolean a = sc.voldMinorIdx >= cur ? false : true;
                boolean b = isInnerSdcard(sc.rootPath,sc.totalSize);
                if (a || b) {
                    result.add(0, sc);
                    cur = sc.voldMinorIdx;
                } else {
                    result.add(sc);
                }
            }
        }
        return result;
    }

    /**
     * Checks that every binary digit after the leading one is 0, so 8 (1000) passes and 12 (1100)
     * fails; 0 also passes because its string has a single digit.
     */
    static boolean isPowerOfTwo(int n) {
        char mHString[] = (Integer.toBinaryString(n)).toCharArray();
        boolean isTwoPower = true;
        for (int i = 1; i < mHString.length; i++) {
            if (mHString[i] != '0') {
                isTwoPower = false;
                break;
            }
        }
        return isTwoPower;
    }

    /**
     * Judges whether a byte count looks like a card sized in decimal gigabytes. Whole decimal
     * gigabytes are counted, and an odd count is raised by one. The count must be a power of two,
     * and that many binary gigabytes must exceed cap by a factor within 1.073741824 plus or minus
     * 0.01. Example: 32,000,000,000 gives r = 32, i = 32 and ratio 1.0737, so true; 34,359,738,368
     * gives i = 34, not a power of two, so false.
     */
    private static boolean isPhySize(long cap) {
        long r = cap / SD_PHY_SIZE_1G;
        long i = r % 2 == 0 ? r + 0 : r + 1;
        return (isPowerOfTwo((int) i) && 0 < cap) ? (((i * SD_LOGIC_SIZE_1G) / (double) cap >= 1.063741824) && (((i * SD_LOGIC_SIZE_1G) / (double) cap <= 1.083741824))) : false;
    }

    /**
     * True only when the path, compared with a trailing slash, equals the canonical external
     * storage directory and its size does not pass isPhySize; an IOException while resolving the
     * path gives false.
     */
    private static boolean isInnerSdcard(String rootPath,long size) {
        try {
            if(!rootPath.endsWith("/")){
                rootPath += "/";
            }
            if(!isPhySize(size)){
                String cPath = Environment.getExternalStorageDirectory().getAbsoluteFile().getCanonicalPath();
                if((cPath + "/").equals(rootPath)){
                    return true;
                }
            }
        } catch(IOException e) {
            return false;
        }
        return false;
    }

    /**
     * Returns the first segment, in line order, that passes any test. A segment passes if it has a
     * keyword and its parent is the primary storage path, that path's parent, /storage/ or
     * /storage/removable/. It also passes if it contains /storage/ without self or legacy, or if
     * it is one of the fixed mount points. Keywords are matched lower-cased, but the segment is
     * returned as written; null means no segment qualified.
     */
    private static String findSDCardPath(String[] segs) {
        for (String s : segs) {
            final String path = s.toLowerCase();
            if ((path.contains("sd") && !path.contains("extrasd_bind"))
                         || path.contains("emmc") || path.contains("ext_card")
                         || path.contains("external_sd") || path.contains("usbstorage")) {
                String parentPath = getParentPath(s);
                if(parentPath.equals(getParentPath(SDCARD_PATH)) || parentPath.equals(SDCARD_PATH)
                        || parentPath.equals(SDCARD_PATH+"/")
                        || parentPath.equals("/storage/") || parentPath.equals("/storage/removable/")){
                    return s;
                }
            }
            if(s.contains("/storage/") && !s.contains("self") && !s.contains("legacy")){
                DebugUtil.d("sdscan","storage--------------"+s);
                return s;
            }
            if(s.equals("/mnt/ext_sdcard")){
                return s;
            }
            if(s.equals("/udisk")){
                return s;
            }
            if(s.equals("/HWUserData")){
                return s;
            }
            if(s.equals("/storage/external")){
                return s;
            }
            if(s.equals("/Removable/MicroSD")){
                return s;
            }
        }
        return null;
    }

    /**
     * SD卡路径显示：不可写时显示从Android/data/开始的部分，
     * 否则显示最后一级目录名（为"0"时显示为空）
     * @param stat
     */
    public static String getShowSDPath(SDCardStat stat){
        // Examples on the writable branch: /storage/emulated/0 shows as empty and /storage/sdcard1
        // as sdcard1; a path ending in a separator also shows as empty.
        String rootPath = stat.rootPath;
        String showPath = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !stat.canWrite) {
            int index = rootPath.indexOf("Android/data/");
            if (index != -1) {
                showPath = rootPath.substring(index);
            }
        } else {
            String dirName = rootPath.substring(rootPath.lastIndexOf(File.separator) + 1);
            showPath = dirName.equals("0") ? "" : dirName;
        }
        return showPath;
    }

    /**
     * Only a segment exactly equal to a constant name matches, case included, so an upper-case
     * format name returns null; segments longer than the longest name are skipped before
     * comparing.
     */
    private static SDCardStat.Format findSDCardFormat(String[] segs) {
        int maxLen = 0;
        int minLen = 0;
        for (SDCardStat.Format fmt : SDCardStat.Format.values()) {
            int size = fmt.toString().length();
            if (size > maxLen) {
                maxLen = size;
            }else if(size<minLen){
                minLen = size;
            }
        }
        for (String seg : segs) {
            if((seg.length() >= minLen) && (seg.length() <= maxLen)) {
                for (SDCardStat.Format fmt : SDCardStat.Format.values()) {
                    String fmtName = fmt.toString();
                    if (fmtName.equals(seg)) {
                        return fmt;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Strips the first /dev/block/vold/ from the first segment, so /dev/block/vold/179:65 yields
     * 179:65; any other first segment is returned unchanged.
     */
    private static String findVoldDevNodeIndex(String[] segs) {
        if(segs != null && segs.length > 0){
            String dev = segs[0];
            if(TextUtils.isEmpty(dev)){
                return null;
            }
            return dev.replaceFirst("/dev/block/vold/", "");
        }
        return null;
    }

    /**
     * Parses the text after the first colon, so 179:65 gives 65; a missing colon or an empty first
     * segment gives -1, and any part after a second colon is ignored.
     */
    private static int findVoldDevNodeMinorIndex(String[] segs) {
        int result = -1;
        String idxStr = findVoldDevNodeIndex(segs);
        if(TextUtils.isEmpty(idxStr)){
            return result;
        }
        String [] diskInfoArr = idxStr.split(":");
        if(diskInfoArr != null && diskInfoArr.length >= 2){
            // A non-numeric minor leaves the result at -1.
            try {
                result = Integer.valueOf(diskInfoArr[1]);
            } catch (NumberFormatException e) {
                result = -1;
            }
        }
        return result;
    }

    public static class DiskStat {

        public long free;
        public long total;
        public DiskStat(long free, long total) {
            this.free = free;
            this.total = total;
        }
    }

    /**
     * Returns null for a missing path, which callers take as leaving the sizes alone. The block
     * counts are int but blockSize is long, so the products are computed in long and do not
     * overflow; free counts only the blocks available to the app.
     */
    private static DiskStat getDiskCapacity(String path){
        File file = new File(path);
        if(!file.exists()){
            return null;
        }
        StatFs stats = new StatFs(path);
        long blockSize = stats.getBlockSize();
        long totalSize = stats.getBlockCount() * blockSize;
        long freeSize = stats.getAvailableBlocks() * blockSize;
        return new DiskStat(freeSize,totalSize);
    }

    /**
     * Drops the last character before searching for the separator, so /storage/sdcard1 and
     * /storage/sdcard1/ both give /storage/; a path with no separator, a single character, null
     * and empty input all give an empty string.
     */
    public static String getParentPath(String path){
        if(path != null && path.length() > 0) {
            String subDir = path.substring(0, path.length() - 1);
            return subDir.substring(0, subDir.lastIndexOf(File.separator) + 1);
        }
        return "";
    }

    /**
     * Returns false when a kept card already has exactly this total, treating equal capacities as
     * the same volume. It also returns false when the total is under 2 GiB by integer division:
     * 1,900,000,000 / 1,073,741,824 = 1 is rejected, while 2,147,483,648 gives 2 and passes. A
     * size of 0 from a missing path is always rejected.
     */
    public static boolean  compareData(ArrayList<SDCardStat> list,long data){
        if (list.size()>0) {
            for (int i = 0; i <list.size() ; i++) {
                SDCardStat stat = list.get(i);
                if (stat.totalSize == data) {
                    DebugUtil.d("sdscan", "duplicate-------------------------");
                    return false;
                }
            }
        }
        if((data/SD_LOGIC_SIZE_1G) < 2){ //要求是内存卡大于等于2G
            DebugUtil.d("sdscan", "capacity/ 1073741824-------------------------"+(data/SD_LOGIC_SIZE_1G));
            return false;
        }
        return true;
    }
}
