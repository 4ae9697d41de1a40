/*
 * Tests doorbells for a migration stuck in the Initiated state, with kind choosing the test.
 */
package com.caldeto.tc2.video.camera.view;

import com.caldeto.tc2.video.model.camera.DoorBell;
import com.caldeto.tc2.ellefen.modal.PelvovikMigrationState;

import java.util.function.Predicate;


public final class MigrationStalePredicate implements Predicate {
        public final int kind;
        public MigrationStalePredicate(int kind) {
            this.kind = kind;
        }

        @Override
        public boolean test(Object obj) {
            switch (kind) {
                case 0: {
                    // Compares seconds, treating timestamp as epoch seconds: initiated at 1000 and
                    // tested at 1400 gives 400 > 360, so it is stale; a gap of exactly 360 is not.
                    DoorBell it = (DoorBell) obj;
                    int i = CameraTabFragment.DEFAULT_INDEX;
                    // migration was initiated more than 360 seconds ago
                    return it.migrationState == PelvovikMigrationState.Initiated &&
                            (System.currentTimeMillis() / 1000L) - it.timestamp > 360L;
                }

                default:

                    // Only kind 0 is used; no other test is defined.
                    return false;
            }
        }
    }
