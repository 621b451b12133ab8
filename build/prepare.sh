#!/usr/bin/env bash
# Runs in generate-sources (see pom.xml): puts each AAR's classes on the class path (target/classes),
# links the project's and the AARs' resources with aapt2 into R.java (target/gen-r) and the resources APK that
# Robolectric loads, writes Robolectric's test_config.properties, and patches kotlin-android-extensions.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/aapt $T/aar-x $T/gen-r
rm -rf $T/src

# 1. AAR classes (once per AAR) and compiled AAR resources.
libs=() pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  x=$T/aar-x/$name
  [ -d "$x" ] || { mkdir -p "$x" && unzip -q -o "$aar" -d "$x"; }
  if [ ! -f "$T/classes/.aar-$name" ]; then
    [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d $T/classes
    for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
    touch "$T/classes/.aar-$name"
  fi
  # The support-library classes serve ARouter only; their resources would clash with AndroidX's.
  case "$name" in com.android.support.*|android.arch.*|androidx.test.*) continue;; esac
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    [ -f $T/aapt/$name.zip ] || aapt2 compile --dir "$x/res" -o $T/aapt/$name.zip
    libs+=(-R $T/aapt/$name.zip)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done

# What Jetifier does to ARouter in an AndroidX build: _ARouter hands a fragment route's extras to android.app.Fragment
# and android.support.v4.app.Fragment only; mapped to androidx.fragment.app.Fragment, the app's fragments get them too.
if [ ! -f $T/classes/.jetified ]; then
  java -cp $T/kae/asm.jar:$T/kae/asm-commons.jar build/Jetify.java $T/classes && touch $T/classes/.jetified
fi

# 2. The project's resources: one res/ per R package, linked over the libraries'.
own=()
for res in stubs/res src/main/res-rzui src/main/res-telemedicine src/main/res; do
  [ -d "$res" ] || continue
  name=$(echo "$res" | tr / _)
  python3 build/flatten_layouts.py "$res" $T/res/$name
  rm -f $T/aapt/own-$name.zip; aapt2 compile --dir $T/res/$name -o $T/aapt/own-$name.zip
  own+=(-R $T/aapt/own-$name.zip)
done
pkgs+=(com.garneno.rzui com.syvolio.telemedicine com.garneno.shell com.bigkoo.pickerview)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/gen-r.new
aapt2 link -o $T/resources.apk -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --java $T/gen-r.new \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 \
  "${libs[@]}" "${own[@]}" "${assets[@]}"
# Keep an unchanged R.java untouched, so that its classes are not recompiled.
(cd $T/gen-r.new && find . -name R.java) | while read -r f; do
  cmp -s "$T/gen-r.new/$f" "$T/gen-r/$f" || { mkdir -p "$(dirname "$T/gen-r/$f")"; cp "$T/gen-r.new/$f" "$T/gen-r/$f"; }
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=com.garneno.mdt
PROPS

# 3. kotlin-android-extensions with its "no longer supported" stop made a no-op (Kotlin synthetics of the telemedicine module).
K=$T/kae
if [ ! -f $K/kae-patched.jar ]; then
  c='org/jetbrains/kotlin/android/synthetic/AndroidComponentRegistrar$Companion.class'
  rm -rf $K/p && mkdir -p $K/p
  javac -d $K/p -cp $K/asm.jar build/KaePatch.java
  (cd $K && unzip -q -o kotlin-android-extensions.jar "$c" -d orig)
  java -cp $K/asm.jar:$K/p KaePatch "$K/orig/$c" "$K/new/$c"
  cp $K/kotlin-android-extensions.jar $K/kae-patched.jar.tmp
  (cd $K/new && jar uf ../kae-patched.jar.tmp "$c")
  mv $K/kae-patched.jar.tmp $K/kae-patched.jar
fi
