#!/bin/bash
# Part of the Maven build (generate-sources): unpacks each AAR that copy-dependencies put in target/aar,
# puts its classes in target/classes, and has Debian's aapt make R (target/r) and the resource apk
# from src/main/res and the AARs' res, then tells Robolectric where the apk and manifest are.
set -e
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p $t/classes/com/android/tools $t/r
res= pkgs=
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename $aar .aar)
  mkdir -p $d && unzip -qo $aar -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m -J $t/r -F $t/app.apk --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:}
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' $PWD/src/main/AndroidManifest.xml $t/app.apk \
  > $t/classes/com/android/tools/test_config.properties
