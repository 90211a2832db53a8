#!/bin/bash
# Unpacks the AARs Maven copied into target/aars (classes into target/classes, res for aapt)
# and runs Debian's aapt: R.java for the app, com.alralin.empay and every AAR package, and
# the resource apk that Robolectric reads (target/resources.ap_).
set -e
cd "$(dirname "$0")"
t=target; mkdir -p $t/generated-sources/r $t/classes
res=(); pk=(com.alralin.empay)
for a in $t/aars/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -x 'META-INF/*' -d $t/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d $t/classes; done
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    find $d/res -path '*values*' -name '*.xml' -exec perl -pi -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g' {} +
    res+=(-S $d/res); pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
