#!/usr/bin/env bash
# Explodes the AARs that maven-dependency-plugin copied, puts their classes on the class path
# (target/classes, target/test-classes) and compiles the resources with Debian's aapt: R.java for
# com.talroza.dks, for every package the code imports R from ($2) and for each AAR with resources,
# plus target/app.ap_, which Robolectric loads.
# usage: android-res.sh <project.basedir> <R packages, colon separated>
set -euo pipefail
cd "${1:-.}"
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKGS=${2:-}

# aapt (v1) rejects some aapt2-only syntax found in current AndroidX values files: patch it
fix_res() {
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
  '
  # aapt2 lets a layout name an id before the view that declares it; aapt wants "@+id/" there
  find "$1/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}
explode() { # $1 = dir with copied .aar, $2 = class output dir
  local src=$1 classes=$2 aar dir
  mkdir -p "$classes"
  [ -d "$src" ] || return 0
  while IFS= read -r aar; do
    dir=$T/aar-x/${aar#$T/aar/}; dir=${dir%.aar}
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    fix_res "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
    done
  done < <(find "$src" -name '*.aar' | sort)
}
explode "$T/aar/main" "$T/classes"
explode "$T/aar/test" "$T/test-classes"
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
# ARouter 1.5.2 and SmartRefreshLayout 2.1.0 still name support-library classes; point them at AndroidX, as Jetifier does
python3 scripts/jetify.py "$T/classes/com/alibaba/android/arouter" "$T/classes/com/scwang"
# the WeChat OpenSDK's Java 7 class files carry no stack map frames: let the JVM verify them as Java 6 ones
python3 scripts/oldverify.py "$T/classes/com/tencent/mm/opensdk"

# resource dirs: the app's first (highest priority), then every AAR with resources
S_ARGS=(-S src/main/res)
PKGS=$APP_PKGS
while IFS= read -r man; do
  d=$(dirname "$man")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    S_ARGS+=(-S "$d/res")
    PKGS="$PKGS:$pkg"
  fi
done < <(find $T/aar-x/main -name AndroidManifest.xml | sort)

# API 29 framework-res.apk lacks the attrs added in API 30-35 (android:lStar ...): a small
# "android" package declares them at their real ids, and aapt links against both.
FX=$T/framework-extra.apk
aapt package -f -x -M src/main/aapt/framework-extra/AndroidManifest.xml -S src/main/aapt/framework-extra/res -F "$FX"

GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${S_ARGS[@]}" \
  -I "$FRAMEWORK" -I "$FX" \
  -J "$GEN" --extra-packages "${PKGS#:}" \
  -F $T/app.ap_ 2> >(grep -v -e 'is beyond type entryCount' -e 'entry count inconsistent' >&2)
echo "aapt: $(( ${#S_ARGS[@]} / 2 )) res dirs"
