#!/usr/bin/env bash
# Links the app's resources with Debian's aapt v1: $1 = the app module's target dir.
# Writes R (com.prironor.coach.R and each library's R) to $1/generated-sources/r and the resource
# table to $1/resources.ap_, with R.java's ids pinned (build/RIds.java).
set -eu
top=$(cd "$(dirname "$0")/.." && pwd); t=$1; libs=$top/build/libs/target
rjava=$top/src/main/java/com/prironor/jsjpcoach/R.java
rm -rf "$t/res-public" "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
args=(); for d in "$libs"/res/*; do args+=(-S "$d"); done
java "$top/build/RIds.java" pin "$rjava" "$t/res-public" "$top/src/main/res" "$libs"/res/*
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" -S "$t/res-public" "${args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(paste -sd: "$libs/aar-packages.txt")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
java "$top/build/RIds.java" check "$rjava" "$t/generated-sources/r/com/prironor/coach/R.java"
