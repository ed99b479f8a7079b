/*
 * Builds a list of label and value rows describing the Android build, Java runtime properties,
 * fingerprinted partitions, root status and uptime, and publishes it through one shared
 * MutableLiveData. loadItems fills the list only while the holder is null or holds an empty list,
 * so later calls leave a published list alone. refreshUptime then rewrites just the last row,
 * which loadItems always makes the uptime row, so the two methods depend on that ordering. Labels
 * come from string resources of the stored context, and a missing value is shown with the
 * not_found string. Both coroutine-style methods do their work inline and return Unit without
 * suspending.
 */
package app.sysinfo;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import com.dalratra.cpuz.R;

import kotlin.text.StringsKt;

import app.model.ItemInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SystemInfoRepository implements SystemInfoSource {
    /**
     * In this class it serves only for string resource lookups, and it is held for the
     * repository's whole lifetime.
     */
    public final Context appContext;
    /**
     * Sole holder of the row list; it stays null until the first post from loadItems is delivered,
     * and refreshUptime later changes and reposts that same list instance.
     */
    public final MutableLiveData<List<ItemInfo>> infoLiveData;

    /**
     * Stores the given context as it is; nothing is read or built until loadItems runs.
     */
    public SystemInfoRepository(Context context) {
        this.appContext = context;
        this.infoLiveData = new MutableLiveData<>();
    }

    /**
     * Hands out the shared holder itself rather than a copy, so observers see every post from both
     * loadItems and refreshUptime.
     */
    @Override
    public MutableLiveData<List<ItemInfo>> getItems() {
        return this.infoLiveData;
    }

    /**
     * Builds the full row list in a fixed order on the calling thread, including file checks and a
     * process spawn for root detection, then publishes it once.
     */
    @Override
    public Object loadItems(Continuation<? super Unit> continuation) {
        // The empty-or-null guard makes loading one-shot, so build and root data are read only
        // once. Because postValue delivers later, getValue can still return null just after a
        // post, and a quick second call would then build the list again.
        List<ItemInfo> current = this.infoLiveData.getValue();
        if (current == null || current.isEmpty()) {
            ArrayList items = new ArrayList();
            Context context = this.appContext;
            // Each row pairs a localized label with a raw value; the not-null checks throw at once
            // if a resource or Build field comes back null.
            String apiLevelLabel = context.getString(R.string.api_level);
            Intrinsics.checkNotNullExpressionValue(apiLevelLabel, "getString(R.string.api_level)");
            items.add(new ItemInfo(apiLevelLabel, String.valueOf(Build.VERSION.SDK_INT)));
            String androidVersionLabel = context.getString(R.string.android_version);
            Intrinsics.checkNotNullExpressionValue(androidVersionLabel, "getString(R.string.android_version)");
            String release = Build.VERSION.RELEASE;
            Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
            items.add(new ItemInfo(androidVersionLabel, release));
            String bootloaderLabel = context.getString(R.string.bootloader);
            Intrinsics.checkNotNullExpressionValue(bootloaderLabel, "getString(R.string.bootloader)");
            String bootloader = Build.BOOTLOADER;
            Intrinsics.checkNotNullExpressionValue(bootloader, "BOOTLOADER");
            items.add(new ItemInfo(bootloaderLabel, bootloader));
            // SECURITY_PATCH exists only from API 23 (M); on older devices the not_found text is
            // used instead, so this row is present on every API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String securityPatchLabel = context.getString(R.string.security_patch);
                Intrinsics.checkNotNullExpressionValue(securityPatchLabel, "getString(R.string.security_patch)");
                String securityPatch = Build.VERSION.SECURITY_PATCH;
                Intrinsics.checkNotNullExpressionValue(securityPatch, "SECURITY_PATCH");
                items.add(new ItemInfo(securityPatchLabel, securityPatch));
            } else {
                String securityPatchLabel = context.getString(R.string.security_patch);
                Intrinsics.checkNotNullExpressionValue(securityPatchLabel, "getString(R.string.security_patch)");
                String notFound = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(notFound, "getString(R.string.not_found)");
                items.add(new ItemInfo(securityPatchLabel, notFound));
            }
            String osNameLabel = context.getString(R.string.os_name);
            Intrinsics.checkNotNullExpressionValue(osNameLabel, "getString(R.string.os_name)");
            // System properties can be absent, so this lookup and each of the following property
            // lookups fall back to not_found instead of storing null.
            String osName = System.getProperty("os.name");
            if (osName == null) {
                osName = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(osName, "getString(R.string.not_found)");
            }
            items.add(new ItemInfo(osNameLabel, osName));
            String osArchLabel = context.getString(R.string.os_arch);
            Intrinsics.checkNotNullExpressionValue(osArchLabel, "getString(R.string.os_arch)");
            String osArch = System.getProperty("os.arch");
            if (osArch == null) {
                osArch = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(osArch, "getString(R.string.not_found)");
            }
            items.add(new ItemInfo(osArchLabel, osArch));
            String osVersionLabel = context.getString(R.string.os_version);
            Intrinsics.checkNotNullExpressionValue(osVersionLabel, "getString(R.string.os_version)");
            String osVersion = System.getProperty("os.version");
            if (osVersion == null) {
                osVersion = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(osVersion, "getString(R.string.not_found)");
            }
            items.add(new ItemInfo(osVersionLabel, osVersion));
            String javaHomeLabel = context.getString(R.string.java_home);
            Intrinsics.checkNotNullExpressionValue(javaHomeLabel, "getString(R.string.java_home)");
            String javaHome = System.getProperty("java.home");
            if (javaHome == null) {
                javaHome = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(javaHome, "getString(R.string.not_found)");
            }
            items.add(new ItemInfo(javaHomeLabel, javaHome));
            String javaClassVersionLabel = context.getString(R.string.java_class_version);
            Intrinsics.checkNotNullExpressionValue(javaClassVersionLabel, "getString(R.string.java_class_version)");
            String javaClassVersion = System.getProperty("java.class.version");
            if (javaClassVersion == null) {
                javaClassVersion = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(javaClassVersion, "getString(R.string.not_found)");
            }
            items.add(new ItemInfo(javaClassVersionLabel, javaClassVersion));
            String jvmNameLabel = context.getString(R.string.jvm_name);
            Intrinsics.checkNotNullExpressionValue(jvmNameLabel, "getString(R.string.jvm_name)");
            String jvmName = System.getProperty("java.vm.name");
            if (jvmName == null) {
                jvmName = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(jvmName, "getString(R.string.not_found)");
            }
            items.add(new ItemInfo(jvmNameLabel, jvmName));
            String jvmVendorLabel = context.getString(R.string.jvm_vendor);
            Intrinsics.checkNotNullExpressionValue(jvmVendorLabel, "getString(R.string.jvm_vendor)");
            String jvmVendor = System.getProperty("java.vm.vendor");
            if (jvmVendor == null) {
                jvmVendor = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(jvmVendor, "getString(R.string.not_found)");
            }
            items.add(new ItemInfo(jvmVendorLabel, jvmVendor));
            String jvmVersionLabel = context.getString(R.string.jvm_version);
            Intrinsics.checkNotNullExpressionValue(jvmVersionLabel, "getString(R.string.jvm_version)");
            String jvmVersion = System.getProperty("java.vm.version");
            if (jvmVersion == null) {
                jvmVersion = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(jvmVersion, "getString(R.string.not_found)");
            }
            items.add(new ItemInfo(jvmVersionLabel, jvmVersion));
            String jvmSpecNameLabel = context.getString(R.string.jvm_specification_name);
            Intrinsics.checkNotNullExpressionValue(jvmSpecNameLabel, "getString(R.string.jvm_specification_name)");
            String jvmSpecName = System.getProperty("java.vm.specification.name");
            if (jvmSpecName == null) {
                jvmSpecName = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(jvmSpecName, "getString(R.string.not_found)");
            }
            items.add(new ItemInfo(jvmSpecNameLabel, jvmSpecName));
            String jvmSpecVendorLabel = context.getString(R.string.jvm_specification_vendor);
            Intrinsics.checkNotNullExpressionValue(jvmSpecVendorLabel, "getString(R.string.jvm_specification_vendor)");
            String jvmSpecVendor = System.getProperty("java.vm.specification.vendor");
            if (jvmSpecVendor == null) {
                jvmSpecVendor = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(jvmSpecVendor, "getString(R.string.not_found)");
            }
            items.add(new ItemInfo(jvmSpecVendorLabel, jvmSpecVendor));
            String jvmSpecVersionLabel = context.getString(R.string.jvm_specification_version);
            Intrinsics.checkNotNullExpressionValue(jvmSpecVersionLabel, "getString(R.string.jvm_specification_version)");
            String jvmSpecVersion = System.getProperty("java.vm.specification.version");
            if (jvmSpecVersion == null) {
                jvmSpecVersion = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(jvmSpecVersion, "getString(R.string.not_found)");
            }
            items.add(new ItemInfo(jvmSpecVersionLabel, jvmSpecVersion));
            // getFingerprintedPartitions needs API 29 (Q); below that, both partition rows show
            // not_found, so the row count is the same on every level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String fingerprintLabel = context.getString(R.string.fingerprint_partitions);
                Intrinsics.checkNotNullExpressionValue(fingerprintLabel, "getString(R.string.fingerprint_partitions)");
                // Partition names are joined by List.toString, so partitions named system and
                // vendor give the value "[system, vendor]".
                String fingerprintedPartitions = Build.getFingerprintedPartitions().stream().map(Build.Partition::getName).collect(Collectors.toList()).toString();
                items.add(new ItemInfo(fingerprintLabel, fingerprintedPartitions));
                String partitionNameLabel = context.getString(R.string.partition_name_system);
                Intrinsics.checkNotNullExpressionValue(partitionNameLabel, "getString(R.string.partition_name_system)");
                // The value of this row is the fixed text "system" and is not read from any
                // partition.
                items.add(new ItemInfo(partitionNameLabel, "system"));
            } else {
                String fingerprintLabel = context.getString(R.string.fingerprint_partitions);
                Intrinsics.checkNotNullExpressionValue(fingerprintLabel, "getString(R.string.fingerprint_partitions)");
                String fingerprintNotFound = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(fingerprintNotFound, "getString(R.string.not_found)");
                items.add(new ItemInfo(fingerprintLabel, fingerprintNotFound));
                String partitionNameLabel = context.getString(R.string.partition_name_system);
                Intrinsics.checkNotNullExpressionValue(partitionNameLabel, "getString(R.string.partition_name_system)");
                String partitionNotFound = context.getString(R.string.not_found);
                Intrinsics.checkNotNullExpressionValue(partitionNotFound, "getString(R.string.not_found)");
                items.add(new ItemInfo(partitionNameLabel, partitionNotFound));
            }
            String releaseLabel = context.getString(R.string.release);
            Intrinsics.checkNotNullExpressionValue(releaseLabel, "getString(R.string.release)");
            items.add(new ItemInfo(releaseLabel, Build.VERSION.RELEASE));
            String codenameLabel = context.getString(R.string.codename);
            Intrinsics.checkNotNullExpressionValue(codenameLabel, "getString(R.string.codename)");
            String codename = Build.VERSION.CODENAME;
            Intrinsics.checkNotNullExpressionValue(codename, "CODENAME");
            items.add(new ItemInfo(codenameLabel, codename));
            String incrementalLabel = context.getString(R.string.incremental);
            Intrinsics.checkNotNullExpressionValue(incrementalLabel, "getString(R.string.incremental)");
            String incremental = Build.VERSION.INCREMENTAL;
            Intrinsics.checkNotNullExpressionValue(incremental, "INCREMENTAL");
            items.add(new ItemInfo(incrementalLabel, incremental));
            // Rooted if the build is signed with test keys, a known su binary exists, or "which su" finds one
            String tags = Build.TAGS;
            // Starts as true so that a build tagged test-keys counts as rooted without touching
            // the file system or starting a process.
            boolean rooted = true;
            // The contains call with ignoreCase false is case-sensitive; a null tag string also
            // moves on to the file and process checks.
            if (tags == null || !StringsKt.contains(tags, "test-keys", false)) {
                // Paths of su binaries and a Superuser package; the scan stops at the first one
                // that exists.
                String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
                boolean suFileFound = false;
                int i = 0;
                while (true) {
                    // The bound 10 equals the length of suPaths, so adding a path also means
                    // raising this limit.
                    if (i >= 10) {
                        break;
                    } else if (new File(suPaths[i]).exists()) {
                        suFileFound = true;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!suFileFound) {
                    Process process = null;
                    try {
                        // Asks which for su: any first line of output means a path was printed,
                        // while no output makes readLine return null and gives false.
                        process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                        rooted = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
                    } catch (Throwable e) {
                        rooted = false;
                    } finally {
                        // process is still null if exec throws, so only a started process is
                        // destroyed; this runs after a successful read as well.
                        if (process != null) {
                            process.destroy();
                        }
                    }
                }
            }
            if (rooted) {
                String rootLabel = context.getString(R.string.root_access);
                Intrinsics.checkNotNullExpressionValue(rootLabel, "getString(R.string.root_access)");
                String answer = context.getString(R.string.yes);
                Intrinsics.checkNotNullExpressionValue(answer, "getString(R.string.yes)");
                items.add(new ItemInfo(rootLabel, answer));
            } else {
                String rootLabel = context.getString(R.string.root_access);
                Intrinsics.checkNotNullExpressionValue(rootLabel, "getString(R.string.root_access)");
                String answer = context.getString(R.string.no);
                Intrinsics.checkNotNullExpressionValue(answer, "getString(R.string.no)");
                items.add(new ItemInfo(rootLabel, answer));
            }
            // The uptime row must stay last, because refreshUptime finds it by position rather
            // than by label.
            String uptimeLabel = context.getString(R.string.system_uptime);
            Intrinsics.checkNotNullExpressionValue(uptimeLabel, "getString(R.string.system_uptime)");
            items.add(new ItemInfo(uptimeLabel, formatUptime()));
            // postValue hands the list over to the main thread later, so this method may be called
            // from a background thread.
            this.infoLiveData.postValue(items);
        }
        // Returns Unit directly; the method never suspends, so its work is complete when the call
        // returns.
        return Unit.INSTANCE;
    }

    @Override
    public Object refreshUptime(Continuation<? super Unit> continuation) {
        List<ItemInfo> current = this.infoLiveData.getValue();
        if (current != null && !current.isEmpty()) {
            ItemInfo itemInfo = current.get(current.size() - 1);
            itemInfo.setValue(formatUptime());
            current.set(current.size() - 1, itemInfo);
            this.infoLiveData.postValue(current);
        }
        return Unit.INSTANCE;
    }

    /**
     * Formats time since boot, deep sleep included, as hours:minutes:seconds. For example,
     * 3,723,500 ms gives hours 1, minutes 62 - 60 = 2 and seconds 3,723 - 3,720 = 3, so the result
     * is "01:02:03" and the half second is dropped. Hours do not wrap at 24, and %02d sets only a
     * minimum width, so 100 hours prints as "100:00:00".
     */
    public final String formatUptime() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(elapsedRealtime)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(elapsedRealtime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(elapsedRealtime))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(elapsedRealtime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsedRealtime)))}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }
}
