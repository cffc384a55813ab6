#!/bin/bash
set -e
cd "$(dirname "$0")"
T=target; mkdir -p $T/generated-sources/r $T/classes/com/android/tools
S=""; P=""
for f in $T/aar/*.aar; do d=$T/aar/$(basename $f .aar); mkdir -p $d; (cd $d && unzip -qo ../$(basename $f)); done
sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' $T/aar/*/res/values/values.xml
for d in $T/aar/*/; do d=${d%/};
  [ -d $d/res ] && S="$S -S $d/res"
  m=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -n "$m" ] && P="$P:$m"
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*')
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res $([ -d src/main/assets ] && echo -A src/main/assets) $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/app.ap_ --extra-packages ${P#:}
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=all.free.video.downloader.video.downloader
P
