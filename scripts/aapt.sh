#!/usr/bin/env bash
# Run by Maven before compiling. Maven puts no AAR on a class path: this unpacks each AAR that it
# copied to target/aars, puts its classes in target/classes, where compile and tests see them, and
# links the app's resources with the AARs' into R (final ids) and target/resources.ap_.
set -euo pipefail
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in $t/aars/*.aar; do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -0 mp3 \
    -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F $t/resources.ap_ "${res[@]}"
