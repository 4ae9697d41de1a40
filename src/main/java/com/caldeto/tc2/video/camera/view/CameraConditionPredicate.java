/*
 * Runs one of several unrelated yes/no tests chosen by the kind code given at construction, so one
 * class serves as several predicates; test casts its argument to the type that kind expects, and a
 * wrong type throws ClassCastException.
 */
package com.caldeto.tc2.video.camera.view;

import android.view.textservice.SpellCheckerInfo;

import com.caldeto.tc2.video.model.camera.DoorBell;

import io.flutter.embedding.android.FlutterView;

import java.util.function.Predicate;

import org.awaitility.core.ConditionFactory;

import config.AssetFile;
import config.ConfigNode;

public final class CameraConditionPredicate implements Predicate {
        public final int kind;
        public CameraConditionPredicate(int kind) {
            this.kind = kind;
        }

        @Override
        public boolean test(Object obj) {
            switch (kind) {
                case 0: {
                    DoorBell it = (DoorBell) obj;
                    int i = CameraTabFragment.DEFAULT_INDEX;
                    // Kind 0 accepts a doorbell only when its slot equals 1.
                    return it.slot == 1;
                }

                case 1: {
                    ConfigNode it2 = (ConfigNode) obj;
                    // Kind 1 accepts only config nodes that are AssetFile instances.
                    return it2 instanceof AssetFile;
                }

                case 2: {
                    SpellCheckerInfo info = (SpellCheckerInfo) obj;
                    int i2 = FlutterView.E;
                    // Kind 2 matches a spell checker by exact package name.
                    return info.getPackageName().equals("com.google.android.inputmethod.latin");
                }

                default:
                    // Kinds other than 0, 1 and 2 treat the argument as a Throwable and pass it to
                    // ConditionFactory.d.
                    return ConditionFactory.d((Throwable) obj);
            }
        }
    }
