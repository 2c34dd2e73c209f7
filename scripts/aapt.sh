#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that Maven resolved (classes into
# target/classes, test-only ones into target/test-classes), links their res with src/main/res through
# Debian's aapt2 into target/classes/app.ap_, and compiles the libraries' R classes. The ids of the
# committed R classes are handed to aapt2 as stable ids, so the packaged table keeps their values.
set -euo pipefail
T=target
rm -rf $T/aar $T/gen
mkdir -p $T/aar $T/gen $T/classes/com/android/tools $T/test-classes
res=()
pkgs=()
for aar in $(tr ':' ' ' < $T/aars-test.txt); do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    out=$T/classes
    grep -qF "$aar" $T/aars.txt || out=$T/test-classes
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
    done
    if [ -d "$d/res" ]; then
        aapt2 compile --dir "$d/res" -o "$d/res.zip"
        res+=(-R "$d/res.zip")
    fi
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
    if [ -s "$d/R.txt" ] && [ "$pkg" != androidx.recyclerview ]; then pkgs+=("$pkg"); fi
done
awk '/final class/ { type = $5 }
     $6 ~ /^0x7f/ { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
                    print "com.example.sampleradio:" type "/" name " = " $6 }' \
    src/main/java/com/galtetor/mysingleradio/R.java src/main/java/androidx/recyclerview/R.java > $T/aar/ids.txt
aapt2 compile --dir src/main/res -o $T/aar/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    --stable-ids $T/aar/ids.txt --auto-add-overlay "${res[@]}" -R $T/aar/app.zip -o $T/classes/app.ap_ \
    --java $T/gen --custom-package com.galtetor.mysingleradio --non-final-ids \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm -r $T/gen/com/galtetor
javac -nowarn -d $T/classes $(find $T/gen -name R.java)
cat > $T/classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$T/classes/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galtetor.mysingleradio
END
