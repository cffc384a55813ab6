(function () {
    function clean(url) {
        return url && url.indexOf('http') === 0 ? url.replace(/,/g, '%2C') : null;
    }
    function largest(img) {
        var best = img.currentSrc || img.src;
        var width = 0;
        (img.getAttribute('srcset') || '').split(',').forEach(function (part) {
            var bits = part.trim().split(/\s+/);
            var w = parseInt(bits[1], 10) || 0;
            if (bits[0] && w > width) {
                width = w;
                best = bits[0];
            }
        });
        return clean(best);
    }
    function textOf(root, selector, fallback) {
        var el = root.querySelector(selector);
        var text = el ? el.textContent.replace(/\s+/g, ' ').trim() : '';
        return text ? text : fallback;
    }
    function save(post) {
        var header = post.querySelector('header');
        var videos = [];
        post.querySelectorAll('video').forEach(function (v) {
            var src = clean(v.currentSrc || v.src);
            if (src) videos.push(src);
        });
        var images = [];
        post.querySelectorAll('img').forEach(function (img) {
            if (header && header.contains(img)) return;
            var src = largest(img);
            if (src && (img.naturalWidth || img.width) >= 150) images.push(src);
        });
        var media = videos.concat(images).filter(function (u, i, all) { return all.indexOf(u) === i; });
        if (media.length === 0) return;
        var thumbnail = images.length ? images[0] : media[0];
        var link = post.querySelector('a[href*="/p/"], a[href*="/reel/"], a[href*="/tv/"]');
        var profile = header ? header.querySelector('img') : null;
        Android.savePost(media.join(','), thumbnail, link ? link.href : location.href,
            textOf(post, 'h1, ul li span', 'Instagram post'),
            header ? textOf(header, 'a', 'instagram') : 'instagram',
            profile && clean(profile.src) ? clean(profile.src) : thumbnail,
            videos.length ? videos[0] : media[0]);
    }
    document.querySelectorAll('article').forEach(function (post) {
        if (post.getAttribute('data-aio-download')) return;
        post.setAttribute('data-aio-download', '1');
        var button = document.createElement('button');
        button.textContent = 'Download';
        button.style.cssText = 'margin:4px;padding:6px 12px;border:0;border-radius:4px;background:#C13584;color:#fff;';
        button.addEventListener('click', function (e) {
            e.preventDefault();
            e.stopPropagation();
            save(post);
        });
        post.insertBefore(button, post.firstChild);
    });
})();
