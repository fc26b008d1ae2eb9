/*
 * Checks online that a fixed verification code appears in a remote whitespace-separated list,
 * wrapped in a lazy RxJava Completable so the download only runs once a caller subscribes. If the
 * code is missing, it logs an error and shuts down the Bukkit server; if the list can't be read,
 * the IOException goes to the subscriber as an error.
 */
package io.github.torletix.clawlibrary.verify;

import io.github.torletix.clawlibrary.ClawLibrary;
import io.github.torletix.clawlibrary.java.ColorUtil;
import io.reactivex.rxjava3.core.Completable;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.bukkit.Bukkit;

public class ActiveVerify {
    public Completable createCompletable() {
        final String VERIFY_CODE = "verify:00000000-0000-0000-0000-000000000000:X";
        return Completable.create(emitter -> {
            try {
                URL url = new URL("https://verify-host.example/codes.txt");
                Scanner s = new Scanner(url.openStream());
                ArrayList<String> verifyCodesOnline = new ArrayList<>();
                // Scanner splits on whitespace, so each token of the downloaded text becomes one
                // list entry.
                while (s.hasNext()) {
                    verifyCodesOnline.add(s.next());
                }
                s.close();
                ClawLibrary.getLog().info("Verifying...");
                if (!verifyCodesOnline.contains(VERIFY_CODE)) {
                    ClawLibrary.getLog().error(ColorUtil.translateColor("&cOnline verification failed!"));
                    Bukkit.getServer().shutdown();
                } else {
                    ClawLibrary.getLog().info("Online verification passed!");
                }
                // Also reached after a failed check, so subscribers see completion even after the
                // server shutdown was requested.
                emitter.onComplete();
            } catch (IOException e) {
                emitter.onError(e);
            }
        });
    }
}
